// Stand-in for Forge 47's LivingFallEvent: posted when a living entity lands; cancelled, no fall damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/**
 * Distance and multiplier are dropped here, while Forge's event keeps both with getters and
 * setters.
 */
public class LivingFallEvent extends LivingEvent {
    public LivingFallEvent(LivingEntity entity, float distance, float damageMultiplier) {
        super(entity);
    }
}
