/*
 * Two-phase player effect whose logic runs on every call, because its tick check always returns
 * true. While m_20096_() is false, it sends 15 Keres ash particles at the player's position with
 * small random velocities. Once that check turns true on a level whose m_5776_() is false, it
 * spawns a Keres smash owned by the player with 25 damage and then removes itself, so the smash
 * fires once per application. It also adds 1.0 to one attribute through a modifier with a
 * name-derived UUID.
 */
package com.nornetix.celepic.effect;

import com.aqutheseal.celestisynth.common.entity.skillcast.SkillCastKeresSmash;
import com.aqutheseal.celestisynth.common.registry.CSEntityTypes;
import com.aqutheseal.celestisynth.common.registry.CSParticleTypes;
import com.aqutheseal.celestisynth.util.ParticleUtil;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class KeresOneEffect extends MobEffect {

    /**
     * The name differs from AttackBoostEffect's, so the two modifiers get different UUIDs and do
     * not share one id.
     */
    private static final UUID DAMAGE_UUID = UUID.nameUUIDFromBytes("keres_one_effect".getBytes());

    public KeresOneEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF0000);
        this.m_19472_(Attributes.f_22281_, DAMAGE_UUID.toString(), 1.0, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            if (!player.m_20096_()) {
                // Each particle gets its own velocity, with every axis taken from m_188583_ and
                // scaled by 0.1.
                for (int i = 0; i < 15; i++) {
                    ParticleUtil.sendParticle(
                        player.m_9236_(),
                        CSParticleTypes.KERES_ASH.get(),
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        player.m_9236_().f_46441_.m_188583_() * 0.1D,
                        player.m_9236_().f_46441_.m_188583_() * 0.1D,
                        player.m_9236_().f_46441_.m_188583_() * 0.1D
                    );
                }
            } else if (!player.m_9236_().m_5776_()) {
                SkillCastKeresSmash attack = CSEntityTypes.KERES_SMASH.get().m_20615_(player.m_9236_());
                attack.setOwnerUUID(player.m_20148_());
                attack.m_20219_(player.m_20182_());
                attack.damage = 25.0F;
                player.m_9236_().m_7967_(attack);
                // Removing the effect right after the spawn ends it; without this, a new smash
                // would be spawned on each later call while m_20096_() stays true.
                player.m_21195_(this);
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // True for any duration and amplifier, so the per-call code above runs each time.
        return true;
    }
}
