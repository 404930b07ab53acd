/*
 * Effect that, for a player with an Epic Fight ServerPlayerPatch and a level whose m_5776_() is
 * false, plays a dagger attack animation synchronised to clients. AQUAFLORA in the off hand picks
 * the single-dagger animation and anything else picks the dual one. The tick check lets this run
 * only when the duration is a multiple of 10.
 */
package com.nornetix.celepic.effect;

import com.aqutheseal.celestisynth.common.registry.CSItems;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class AutoAttackEffect extends MobEffect {

    public AutoAttackEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFA500);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player player && !player.m_9236_().m_5776_()) {
            ServerPlayerPatch epicFightPlayer = EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
            
            // Players without a ServerPlayerPatch are skipped without error.
            if (epicFightPlayer != null) {
                if (player.m_21206_().m_150930_(CSItems.AQUAFLORA.get())) {
                    epicFightPlayer.playAnimationSynchronized(Animations.DAGGER_AUTO2, 0.0F);
                } else {
                    epicFightPlayer.playAnimationSynchronized(Animations.DAGGER_DUAL_AUTO2, 0.0F);
                }
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // For example durations 40 and 30 pass and 35 does not; 0 also passes because 0 % 10 is 0.
        return duration % 10 == 0;
    }
}
