// Stand-in for Celestisynth 1.3's SkillCastKeresSmash: on its first tick it strikes the living entities around it, not its owner, with its damage.
package com.aqutheseal.celestisynth.common.entity.skillcast;

import java.util.UUID;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SkillCastKeresSmash extends Entity {
    private UUID ownerUUID;
    public float damage;
    private int tickCount;

    public SkillCastKeresSmash(EntityType<?> type, Level level) {
        super(type, level);
    }

    public void setOwnerUUID(UUID ownerUUID) { this.ownerUUID = ownerUUID; }

    @Override
    public void m_8119_() {
        if (tickCount++ == 0) {
            for (LivingEntity target : level.m_45976_(LivingEntity.class, m_20191_().m_82400_(4))) {
                if (!target.m_20148_().equals(ownerUUID)) target.m_6469_(new DamageSource(this), damage);
            }
        }
        if (tickCount > 10) m_146870_();
    }
}
