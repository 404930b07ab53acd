// Stand-in for Celestisynth 1.3's ParticleUtil: sends particles from the server.
package com.aqutheseal.celestisynth.util;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ParticleUtil {
    public static void sendParticle(Level level, SimpleParticleType type, double x, double y, double z, double dx, double dy, double dz) {
        // Only the type is recorded; the position and speed go unused here.
        if (!level.m_5776_()) level.particles.add(type);
    }

    public static void sendParticle(Level level, SimpleParticleType type, Vec3 pos, Vec3 speed) {
        sendParticle(level, type, pos.f_82479_, pos.f_82480_, pos.f_82481_, speed.f_82479_, speed.f_82480_, speed.f_82481_);
    }
}
