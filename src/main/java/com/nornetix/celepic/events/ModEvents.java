/*
 * Cancels the fall event of a player whose persistent data passes the m_128441_ check for
 * "no_fall_damage", then passes the same key to m_128473_ on that data.
 */
package com.nornetix.celepic.events;

import com.nornetix.celepic.CelEpicMod;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CelEpicMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        // Only players are checked, so other living entities take their falls as usual.
        if (event.getEntity() instanceof Player player && player.getPersistentData().m_128441_("no_fall_damage")) {
            event.setCanceled(true);
            player.getPersistentData().m_128473_("no_fall_damage");
        }
    }
}
