// Stand-in for Celestisynth 1.3's CSEffectEntity: a visual effect at its owner (plus an offset) that lasts its type's lifespan.
package com.aqutheseal.celestisynth.common.entity.base;

import com.aqutheseal.celestisynth.common.entity.helper.CSVisualType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class CSEffectEntity extends Entity {
    public final CSVisualType visualType;
    public final Entity follow;
    public int rotationX, rotationZ, age;

    private CSEffectEntity(LivingEntity owner, Entity follow, CSVisualType visualType) {
        super(null, owner.m_9236_());
        this.visualType = visualType;
        this.follow = follow;
    }

    public static CSEffectEntity getEffectInstance(LivingEntity owner, Entity follow, CSVisualType type, double x, double y, double z) {
        CSEffectEntity effect = new CSEffectEntity(owner, follow, type);
        effect.m_20219_(owner.m_20182_().m_82520_(x, y, z));
        return effect;
    }

    public static void createInstance(LivingEntity owner, Entity follow, CSVisualType type, double x, double y, double z) {
        owner.m_9236_().m_7967_(getEffectInstance(owner, follow, type, x, y, z));
    }

    public void setRotationX(int rotation) { rotationX = rotation; }
    public void setRotationZ(int rotation) { rotationZ = rotation; }

    @Override
    public void m_8119_() {
        if (follow != null) m_20219_(follow.m_20182_());
        if (++age >= visualType.lifespan()) m_146870_();
    }
}
