// Stand-in for Celestisynth 1.3's skilled sword: used while held; on release the first attack whose condition holds runs, ticking with the item until its stop time.
package com.aqutheseal.celestisynth.common.item.base;

import com.aqutheseal.celestisynth.api.item.CSWeapon;
import com.aqutheseal.celestisynth.common.attack.base.WeaponAttackInstance;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SkilledSwordItem extends Item implements CSWeapon {
    private final Map<ItemStack, WeaponAttackInstance> ongoing = new WeakHashMap<>();

    public List<WeaponAttackInstance> getPossibleAttacks(Player player, ItemStack stack, int useDuration) {
        return List.of();
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (entity instanceof Player player) startAttack(player, stack, m_8105_(stack) - timeLeft);
    }

    protected boolean startAttack(Player player, ItemStack stack, int heldDuration) {
        for (WeaponAttackInstance attack : getPossibleAttacks(player, stack, heldDuration)) {
            if (attack.getCondition()) {
                ongoing.put(stack, attack);
                attack.startUsing();
                return true;
            }
        }
        return false;
    }

    public WeaponAttackInstance ongoingAttack(ItemStack stack) {
        return ongoing.get(stack);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        WeaponAttackInstance attack = ongoing.get(stack);
        if (attack != null) {
            attack.tickAttack();
            if (++attack.timerProgress >= attack.getAttackStopTime()) {
                ongoing.remove(stack);
                attack.stopUsing();
            }
        }
    }
}
