/*
 * Beneficial effect that adds 1.0 to one attribute through a modifier whose id is derived from a
 * fixed name. Each time the m_6385_ hook runs on a level whose m_5776_() is false, it also spawns
 * a Keres smash entity at the entity's position, owned by that entity and set to 20 damage.
 */
package com.nornetix.celepic.effect;

import com.aqutheseal.celestisynth.common.entity.skillcast.SkillCastKeresSmash;
import com.aqutheseal.celestisynth.common.registry.CSEntityTypes;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AttackBoostEffect extends MobEffect {

    /**
     * nameUUIDFromBytes gives the same UUID for the same bytes on every run, so the modifier id
     * stays stable; getBytes uses the platform default charset.
     */
    private static final UUID DAMAGE_UUID = UUID.nameUUIDFromBytes("celepic_attack_boost".getBytes());

    public AttackBoostEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF0000);
        this.m_19472_(Attributes.f_22281_, DAMAGE_UUID.toString(), 1.0, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        
        // The smash is only created when m_5776_() is false, so the calls to this hook on the
        // other side spawn nothing.
        if (!entity.m_9236_().m_5776_()) {
            SkillCastKeresSmash attack = CSEntityTypes.KERES_SMASH.get().m_20615_(entity.m_9236_());
            attack.setOwnerUUID(entity.m_20148_());
            attack.m_20219_(entity.m_20182_());
            // Set after construction and before m_7967_ adds the entity, so the spawned smash
            // carries 20 rather than its default damage.
            attack.damage = 20.0F;
            entity.m_9236_().m_7967_(attack);
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returns false for every duration and amplifier, unlike the other two effects, which give
        // their tick check a real condition.
        return false;
    }
}
