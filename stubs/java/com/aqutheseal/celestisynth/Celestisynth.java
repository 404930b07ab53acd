// Stand-in for Celestisynth 1.3's mod class: its registries, and its GUI handler drawing CSGuiRenderer after the GUI.
package com.aqutheseal.celestisynth;

import com.aqutheseal.celestisynth.client.renderers.misc.CSGuiRenderer;
import com.aqutheseal.celestisynth.common.registry.CSEntityTypes;
import com.aqutheseal.celestisynth.common.registry.CSItems;
import com.aqutheseal.celestisynth.common.registry.CSParticleTypes;
import com.aqutheseal.celestisynth.common.registry.CSSoundEvents;
import com.aqutheseal.celestisynth.common.registry.CSVisualTypes;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("celestisynth")
public class Celestisynth {
    public Celestisynth() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        CSItems.ITEMS.register(bus);
        CSEntityTypes.ENTITY_TYPES.register(bus);
        CSSoundEvents.SOUND_EVENTS.register(bus);
        CSParticleTypes.PARTICLE_TYPES.register(bus);
        CSVisualTypes.VISUAL_TYPES.register(bus);
        MinecraftForge.EVENT_BUS.register(Celestisynth.class);
    }

    @SubscribeEvent
    public static void onRenderGuiPost(RenderGuiEvent.Post event) {
        new CSGuiRenderer(event).renderGuiAdditionsPost();
    }
}
