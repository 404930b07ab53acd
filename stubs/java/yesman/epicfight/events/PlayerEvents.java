// Stand-in for Epic Fight 20.9's PlayerEvents: a guarding weapon is used for as long as it is held.
package yesman.epicfight.events;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

public class PlayerEvents {
    @SubscribeEvent
    public static void itemUseStartEvent(LivingEntityUseItemEvent.Start event) {
        WeaponCapability capability = WeaponCapability.of(event.getItem());
        if (event.getEntity() instanceof Player && capability != null && capability.useAnimation() == UseAnim.BLOCK) {
            event.setDuration(Integer.MAX_VALUE);
        }
    }
}
