/*
 * Changes KeresItem in three ways: sacrificeEffect is replaced, onUseTick stops at its first
 * isShiftKeyDown call, and a HEAD injection in onUseTick grants ATTACK_BOOST and plays an
 * animation after a long hold. Mixin runs the HEAD injection before execution reaches the shift
 * call, so the boost logic still runs each tick even though the rest of the method is cut off.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.item.weapons.KeresItem;
import com.aqutheseal.celestisynth.common.registry.CSSoundEvents;
import com.aqutheseal.celestisynth.util.ParticleUtil;
import com.nornetix.celepic.effect.ModEffects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import reascer.wom.gameasset.WOMAnimations;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * KeresItemMixin:
 * 1. 取消 shift 状态下的粒子效果
 * 2. 在 onUseTick 方法开头注入命令逻辑
 * 3. 重写 sacrificeEffect 方法
 */
@Mixin(KeresItem.class)
public abstract class KeresItemMixin {

    @Overwrite(remap = false)
    public void sacrificeEffect(Level pLevel, LivingEntity pEntity, int dur)
    {
        // The pitch is 1.0 plus m_188583_ scaled by 0.2; the notice goes to the action-bar form of
        // m_5661_ only when the entity is a player.
        pEntity.m_5496_(CSSoundEvents.HEARTBEAT.get(), 1.0F, (float) (1.0D + pLevel.f_46441_.m_188583_() * 0.2D));
        if (pEntity instanceof Player player)
            player.m_5661_(Component.m_237115_("item.celestisynth.keres.notice1").m_130940_(ChatFormatting.RED), true);

        // Ten particles, each offset from m_20182_ by two m_188501_ values on x and z, with an
        // upward velocity of 0.5 times another m_188501_ value.
        for (int i = 0; i < 10; ++i)
        {
            float xr = pLevel.f_46441_.m_188501_();
            float zr = pLevel.f_46441_.m_188501_();
            ParticleUtil.sendParticle(pLevel, ParticleTypes.f_123762_, pEntity.m_20182_().m_82520_(xr, 0.0, zr), Vec3.f_82478_.m_82520_(0.0, 0.5 * pLevel.f_46441_.m_188501_(), 0.0));
        }
    }

    /**
     * 1. 取消 shift 状态下的粒子效果
     */
    @Inject(
            method = "onUseTick",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/player/Player;isShiftKeyDown()Z",
                    ordinal = 0), // 第一次 shift 检查
            cancellable = true
    )
    private void skipShiftParticles(Level level, LivingEntity entity, ItemStack stack, int remainingDuration, CallbackInfo ci) {
        // 找到 shift 后直接取消整个方法（阻止后续代码执行）
            ci.cancel();

    }



    /**
     * 2. 在 onUseTick 方法开头注入命令逻辑
     */
    @Inject(
            method = "onUseTick",
            at = @At("HEAD"),
            cancellable = false
    )
    private void injectEffectAtStart(Level pLevel, LivingEntity pEntity, ItemStack pStack, int pRemainingUseDuration, CallbackInfo ci) {
        // dur is m_41779_ for the stack minus the remaining use ticks; from 280 onward the boost
        // condition can hold.
        int dur = pStack.m_41779_() - pRemainingUseDuration;
        // Requires the server side, where pLevel.f_46443_ is false, and requires m_21023_ to be
        // false for ATTACK_BOOST, so the effect and animation are not re-applied each tick while
        // the boost lasts.
        if (!pLevel.f_46443_
                && dur >= 280
                && pEntity instanceof Player player
                && !player.m_21023_(ModEffects.ATTACK_BOOST.get())) {
            // 添加效果
            player.m_7292_(new MobEffectInstance(
                    ModEffects.ATTACK_BOOST.get(),
                    400, 0, false, true, true
            ));

            // 播放动画
            PlayerPatch playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
            // playAnimationSynchronized plays SOLAR_HORNO through Epic Fight's synchronized path,
            // with 0.0f passed as the second argument.
            playerpatch.playAnimationSynchronized(WOMAnimations.SOLAR_HORNO, 0.0f);
        }
    }
}
