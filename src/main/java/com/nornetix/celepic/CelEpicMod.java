/*
 * Mod entry point whose constructor does all setup in order: it hooks the effect registry to the
 * mod event bus, calls the network and game-rule registration, puts a ModEvents instance on the
 * Forge bus, and leaves the client HUD handler to the client setup event.
 */
package com.nornetix.celepic;

import com.nornetix.celepic.command.CustomGameRules;
import com.nornetix.celepic.effect.ModEffects;
import com.nornetix.celepic.events.ClientEvents;
import com.nornetix.celepic.events.ModEvents;
import com.nornetix.celepic.network.NetworkHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(CelEpicMod.MOD_ID)
public class CelEpicMod {

    public static final String MOD_ID = "celepic";

    public CelEpicMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The effect registry has to be attached to the mod bus here in the constructor so its
        // deferred entries are created when the bus fires registry events.
        ModEffects.register(modEventBus);

        NetworkHandler.register();
        CustomGameRules.register();
        MinecraftForge.EVENT_BUS.register(new ModEvents());
        modEventBus.addListener(this::clientSetup);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // Added during client setup rather than in the constructor, so the HUD handler is only
        // registered where client setup fires.
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
    }
}
