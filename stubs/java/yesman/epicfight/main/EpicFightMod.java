// Stand-in for Epic Fight 20.9's mod class: its sounds, its player events, patches ticking with their entities, hits charging skills.
package yesman.epicfight.main;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import yesman.epicfight.events.PlayerEvents;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@Mod("epicfight")
public class EpicFightMod {
    public EpicFightMod() {
        // Only the sound register and two listeners are set up here, while Epic Fight's mod class
        // registers much more.
        EpicFightSounds.SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(PlayerEvents.class);
        MinecraftForge.EVENT_BUS.register(EpicFightMod.class);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!event.getEntity().m_9236_().m_5776_()) {
            EpicFightCapabilities.getEntityPatch(event.getEntity(), LivingEntityPatch.class).tick();
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof Player player && !player.m_9236_().m_5776_()) {
            SkillContainer container = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class).getSkill(SkillSlots.WEAPON_INNATE);
            if (container.getSkill() != null) container.getSkill().onDealtDamage(container, event.getAmount());
        }
    }
}
