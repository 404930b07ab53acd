// Stand-in for Celestisynth 1.3's SkillCastAquafloraCamera: the Slash Frenzy camera, rising 0.1 a tick while owned.
package com.aqutheseal.celestisynth.common.entity.skillcast;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class SkillCastAquafloraCamera extends Projectile {
    public SkillCastAquafloraCamera(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        if (m_19749_() == null) {
            m_146870_();
            return;
        }
        m_20219_(m_20182_().m_82520_(0.0, 0.1, 0.0));
    }
}
