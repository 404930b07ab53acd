// Stand-in for Celestisynth 1.3's CSParticleTypes (the one the mod sends).
package com.aqutheseal.celestisynth.common.registry;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CSParticleTypes {
    public static final DeferredRegister<SimpleParticleType> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "celestisynth");
    public static final RegistryObject<SimpleParticleType> KERES_ASH = PARTICLE_TYPES.register("keres_ash", () -> new SimpleParticleType("celestisynth:keres_ash"));
}
