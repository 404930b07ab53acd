// Stand-in for Celestisynth 1.3's KeresRend: a thrown rend that hurts living entities in its path and breaks the blocks there.
package com.aqutheseal.celestisynth.common.entity.projectile;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class KeresRend extends Projectile {
    public float baseDamage;
    private final Set<Entity> hit = new HashSet<>();
    private int age;

    public KeresRend(EntityType<?> type, Level level) {
        super(type, level);
    }

    public KeresRend(EntityType<?> type, LivingEntity owner, Level level) {
        this(type, level);
        m_5602_(owner);
        m_20219_(owner.m_146892_());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (++age > 60) m_146870_();
        AABB box = m_20191_().m_82400_(1);
        for (LivingEntity target : level.m_45976_(LivingEntity.class, box)) {
            if (target != m_19749_() && hit.add(target)) target.m_6469_(new DamageSource(m_19749_()), baseDamage);
        }
        checkWalls(box);
    }

    public void checkWalls(AABB box) {
        for (BlockPos pos : Set.copyOf(level.blocks)) {
            if (box.contains(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5)) level.m_46961_(pos, true);
        }
    }
}
