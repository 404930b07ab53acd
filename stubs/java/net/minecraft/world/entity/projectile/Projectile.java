// Stand-in for Minecraft 1.20.1's Projectile: an entity with an owner, shot along a direction.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<?> type, Level level) {
        super(type, level);
    }

    public Entity m_19749_() { return owner; }
    public void m_5602_(Entity owner) { this.owner = owner; }

    /**
     * Unlike Minecraft, which also turns the projectile to face its new motion, this stub only
     * sets the motion.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        m_20256_(new Vec3(x, y, z).m_82541_().m_82520_(level.f_46441_.m_188583_() * 0.0075 * inaccuracy,
                level.f_46441_.m_188583_() * 0.0075 * inaccuracy, level.f_46441_.m_188583_() * 0.0075 * inaccuracy).m_82490_(velocity));
    }
}
