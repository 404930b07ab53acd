// Stand-in for Celestisynth 1.3's Rainfall Serenity: drawn on use; shifting, its shift skill with a 200-tick cooldown.
package com.aqutheseal.celestisynth.common.item.weapons;

import com.aqutheseal.celestisynth.api.item.CSWeapon;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class RainfallSerenityItem extends Item implements CSWeapon {
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!player.m_6144_()) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        if (!player.m_36335_().m_41519_(this)) {
            shiftSkill(level, player);
            player.m_36335_().m_41524_(this, 200);
            return InteractionResultHolder.m_19090_(stack);
        }
        return InteractionResultHolder.m_19100_(stack);
    }

    public void shiftSkill(Level level, Player player) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 1, false, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 0, false, false, false));
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
}
