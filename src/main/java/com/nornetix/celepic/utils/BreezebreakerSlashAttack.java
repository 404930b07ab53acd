/*
 * Applies a server-side slash that damages living, non-allied entities in a 12-block cube centred
 * ahead of the player. When at least one is hit, it refunds 3 points of the weapon innate skill's
 * resource through Epic Fight and plays a blade hit sound.
 */
package com.nornetix.celepic.utils;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class BreezebreakerSlashAttack {

    public static void executeAttack(Player player) {
        Level level = player.m_9236_();
        if (level.m_5776_()) {
            return;
        }

        // 攻击范围参数（玩家前方的方形区域）
        Vec3 lookVec = player.m_20154_();
        double centerForward = 3.0D; // 前移距离
        double lateralHalf = 6.0D;  // 左右半宽
        double verticalHalf = 6.0D; // 垂直半高
        double centerUp = 1.0D;     // 抬高中心，避免贴地
        // Only the horizontal look components are used, so the centre stays 3 blocks ahead on the
        // ground plane even when looking up or down, then rises 1. For example, facing +x puts the
        // centre at (x+3, y+1, z).
        Vec3 center = player.m_20182_().m_82520_(lookVec.f_82479_ * centerForward, centerUp, lookVec.f_82481_ * centerForward);
        // Corners are passed max-first. The constructor orders them, giving ±6 on every axis
        // around the centre.
        AABB areaAround = new AABB(
                center.f_82479_ + lateralHalf,
                center.f_82480_ + verticalHalf,
                center.f_82481_ + lateralHalf,
                center.f_82479_ - lateralHalf,
                center.f_82480_ - verticalHalf,
                center.f_82481_ - lateralHalf
        );

        boolean anyHit = false;

        // This query already leaves out the player passed in.
        for (Entity entity : level.m_45933_(player, areaAround)) {
            if (entity instanceof LivingEntity target && target != player && target.m_6084_() && !player.m_7307_(target)) {
                // 伤害
                float damage = 6.5F;
                target.m_6469_(player.m_269291_().m_269075_(player), damage);
                anyHit = true;
            }
        }

        if (anyHit) {
            // 命中后返还 3 点技能资源
            ServerPlayerPatch playerpatch = EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
            SkillContainer container = playerpatch.getSkill(SkillSlots.WEAPON_INNATE);
            // The refund is a flat 3 however many targets were hit, added to the current resource
            // value.
            container.getSkill().setConsumptionSynchronize(playerpatch, container.getResource() + 3.0F);

            // 击中音效（EpicFight 剑击中音效）
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), EpicFightSounds.BLADE_HIT.get(), SoundSource.PLAYERS, 0.8F, 1.0F);
        }
    }
}
