/*
 * At the start of every onUseTick for FrostboundItem, the rest of the tick is skipped for players
 * outside a held-time window unless their m_19880_ collection contains "ts_canuse". Non-players
 * are never affected.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.item.weapons.FrostboundItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FrostboundItem.class)
public class FrostboundItemMixin {

    @Inject(method = "onUseTick", at = @At("HEAD"), cancellable = true)
    public void onUseTick(Level world, LivingEntity user, ItemStack stack, int remainingUseTicks, CallbackInfo ci) {
        if(user instanceof Player player){
            if(!player.m_19880_().contains("ts_canuse")){
                // dur subtracts the remaining use ticks from m_8105_ for the stack; with m_8105_
                // at 100 and 70 ticks remaining, dur is 30 and the tick is cancelled.
                int dur = ((FrostboundItem) (Object) this).m_8105_(stack) - remainingUseTicks;
                // Both bounds are inclusive: ticks where dur is 40 through 200 run normally.
                if (dur < 40||dur>200) {
                    ci.cancel();
                }
            }
        }

    }
}
