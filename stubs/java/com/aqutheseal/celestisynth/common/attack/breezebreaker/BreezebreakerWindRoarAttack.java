// Stand-in for Celestisynth 1.3's BreezebreakerWindRoarAttack: released while sprinting; at its 10th tick it hits the living entities in a line of 10.
package com.aqutheseal.celestisynth.common.attack.breezebreaker;

import com.aqutheseal.celestisynth.common.attack.base.WeaponAttackInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class BreezebreakerWindRoarAttack extends WeaponAttackInstance {
    public BreezebreakerWindRoarAttack(Player player, ItemStack stack, int heldDuration) {
        super(player, stack, heldDuration);
    }

    public boolean getCondition() { return player.m_20142_(); }
    public int getAttackStopTime() { return 20; }

    @Override
    public void tickAttack() {
        if (timerProgress == 10) {
            for (LivingEntity target : getEntitiesInLine(player, 10)) {
                target.m_6469_(player.m_269291_().m_269075_(player), 12);
            }
        }
    }
}
