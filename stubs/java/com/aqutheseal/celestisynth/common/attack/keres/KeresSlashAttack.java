// Stand-in for Celestisynth 1.3's KeresSlashAttack: released unshifted before 200 ticks; lasts heldDuration / 6 ticks (plus up to 2).
package com.aqutheseal.celestisynth.common.attack.keres;

import com.aqutheseal.celestisynth.common.attack.base.WeaponAttackInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class KeresSlashAttack extends WeaponAttackInstance {
    public int lifespan;

    public KeresSlashAttack(Player player, ItemStack stack, int heldDuration) {
        super(player, stack, heldDuration);
    }

    public boolean getCondition() { return !player.m_6144_() && heldDuration < 200; }
    public int getAttackStopTime() { return lifespan; }

    @Override
    public void startUsing() {
        lifespan = heldDuration / 6 + level.f_46441_.m_188503_(3);
    }
}
