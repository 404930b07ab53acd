// Stand-in for Celestisynth 1.3's CSEntityTypes (the ones the mod makes).
package com.aqutheseal.celestisynth.common.registry;

import com.aqutheseal.celestisynth.common.entity.projectile.KeresRend;
import com.aqutheseal.celestisynth.common.entity.skillcast.SkillCastAquafloraCamera;
import com.aqutheseal.celestisynth.common.entity.skillcast.SkillCastKeresSmash;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CSEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "celestisynth");
    public static final RegistryObject<EntityType<SkillCastKeresSmash>> KERES_SMASH = ENTITY_TYPES.register("keres_smash", () -> new EntityType<>(SkillCastKeresSmash::new));
    public static final RegistryObject<EntityType<SkillCastAquafloraCamera>> AQUAFLORA_CAMERA = ENTITY_TYPES.register("aquaflora_camera", () -> new EntityType<>(SkillCastAquafloraCamera::new));
    public static final RegistryObject<EntityType<KeresRend>> KERES_REND = ENTITY_TYPES.register("keres_rend", () -> new EntityType<>(KeresRend::new));
}
