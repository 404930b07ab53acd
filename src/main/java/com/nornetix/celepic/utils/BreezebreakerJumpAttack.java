/*
 * Runs a server-side area attack after a jump. It builds a wide, shallow box ahead of the player,
 * then damages and debuffs each living, non-allied target inside it. It then spawns two
 * Celestisynth visual effects and plays three sounds at eye height. Every value is local, so each
 * call stands alone.
 */
package com.nornetix.celepic.utils;

import com.aqutheseal.celestisynth.common.entity.base.CSEffectEntity;
import com.aqutheseal.celestisynth.common.registry.CSSoundEvents;
import com.aqutheseal.celestisynth.common.registry.CSVisualTypes;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BreezebreakerJumpAttack {

    /**
     * 执行跳跃后的范围攻击
     */
    public static void executeAttack(Player player) {
        Level level = player.m_9236_();

        // 服务端执行攻击逻辑
        if (level.m_5776_()) {
            // On the client the call returns before anything is damaged or played.
            return;
        }

        // 攻击参数
        double range = 7.5D;         // 水平范围7.5米
        double verticalRange = 3.0D; // 垂直范围3.0米
        float damageMultiplier = 3.0f; // 攻击伤害倍率
        // Every target in the box takes 5 × 3 = 15 damage with no distance falloff, plus a
        // 40-tick, amplifier-1 effect with particles and icon hidden.
        float baseDamage = 5.0f;         // 基础伤害

        // 创建攻击区域（玩家面前的区域）
        Vec3 lookVec = player.m_20154_();
        // The box is inflated 7.5 blocks on each horizontal side and 3 vertically, then shifted 3
        // blocks along the full look vector and raised 1. Looking straight down therefore also
        // lowers it by 3.
        AABB attackArea = player.m_20191_()
                .m_82377_(range, verticalRange, range)  // 水平范围远大于垂直
                .m_82383_(lookVec.m_82490_(3.0D))       // 向前移动
                .m_82386_(0, 1.0D, 0);                  // 上移

        // 获取攻击范围内的所有实体
        for (Entity entity : level.m_45976_(Entity.class, attackArea)) {
            // 检查是否是有效目标
            if (entity instanceof LivingEntity target
                    && target != player
                    && target.m_6084_()
                    && !player.m_7307_(target)) {

                // 计算最终伤害
                float finalDamage = baseDamage * damageMultiplier;

                // 应用伤害
                target.m_6469_(player.m_269291_().m_269075_(player), finalDamage);

                // 添加状态效果
                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 1, false, false, false));
            }
        }

        // 播放攻击特效
        CSEffectEntity.createInstance(
                player,
                null,
                CSVisualTypes.BREEZEBREAKER_WHEEL.get(),
                0.0D, -1, 0
        );

        // 在攻击区域播放冲击特效
        CSEffectEntity.createInstance(
                player,
                null,
                CSVisualTypes.BREEZEBREAKER_WHEEL_IMPACT.get(),
                player.m_20154_().m_7096_() * 3.0,1.5+player.m_20154_().m_7098_() * 3.0, player.m_20154_().m_7094_() * 3.0
        );

        // 播放音效
        if (!level.f_46443_) {
            // Sounds are centred on the eyes, while the impact visual sits 3 blocks along the look
            // vector plus 1.5 up.
            Vec3 attackPos = player.m_20182_().m_82520_(0, player.m_20192_(), 0);
            level.m_6263_(null, attackPos.m_7096_(), attackPos.m_7098_(), attackPos.m_7094_(),
                    CSSoundEvents.FIRE_SHOOT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            // 额外音效：冲击波
            level.m_6263_(null, attackPos.m_7096_(), attackPos.m_7098_(), attackPos.m_7094_(),
                    CSSoundEvents.AIR_SWING.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            // A null player argument lets every nearby listener hear it, the attacker included.
            level.m_6263_(null, attackPos.m_7096_(), attackPos.m_7098_(), attackPos.m_7094_(),
                    CSSoundEvents.WIND_STRIKE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}
