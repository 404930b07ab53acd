// Stand-in for Celestisynth 1.3's Breezebreaker: Wind Roar on release while sprinting.
package com.aqutheseal.celestisynth.common.item.weapons;

import com.aqutheseal.celestisynth.common.attack.base.WeaponAttackInstance;
import com.aqutheseal.celestisynth.common.attack.breezebreaker.BreezebreakerWindRoarAttack;
import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class BreezebreakerItem extends SkilledSwordItem {
    @Override
    public List<WeaponAttackInstance> getPossibleAttacks(Player player, ItemStack stack, int useDuration) {
        return List.of(new BreezebreakerWindRoarAttack(player, stack, useDuration));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPEAR;
    }
}
