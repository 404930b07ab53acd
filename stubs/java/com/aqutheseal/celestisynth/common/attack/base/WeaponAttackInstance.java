// Stand-in for Celestisynth 1.3's WeaponAttackInstance: one attack of a weapon, ticking until its stop time.
package com.aqutheseal.celestisynth.common.attack.base;

import com.aqutheseal.celestisynth.api.item.CSWeaponUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class WeaponAttackInstance implements CSWeaponUtil {
    public final Player player;
    public final Level level;
    public final ItemStack stack;
    public final int heldDuration;
    public int timerProgress;

    protected WeaponAttackInstance(Player player, ItemStack stack, int heldDuration) {
        this.player = player;
        this.level = player.m_9236_();
        this.stack = stack;
        this.heldDuration = heldDuration;
    }

    public CompoundTag getTagController() {
        return stack.m_41698_("csController");
    }

    public abstract boolean getCondition();
    public abstract int getAttackStopTime();
    public void startUsing() {}
    public void tickAttack() {}
    public void stopUsing() {}
}
