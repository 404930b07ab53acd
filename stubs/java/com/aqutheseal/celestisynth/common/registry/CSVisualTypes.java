// Stand-in for Celestisynth 1.3's CSVisualTypes (the effects the mod and its weapon stand-ins show).
package com.aqutheseal.celestisynth.common.registry;

import com.aqutheseal.celestisynth.common.entity.helper.CSVisualType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

public class CSVisualTypes {
    public static final ForgeRegistry<CSVisualType> REGISTRY = new ForgeRegistry<>();
    public static final DeferredRegister<CSVisualType> VISUAL_TYPES = DeferredRegister.create(REGISTRY, "celestisynth");
    public static final RegistryObject<CSVisualType> BREEZEBREAKER_SLASH = visual("breezebreaker_slash", 10),
            BREEZEBREAKER_SLASH_INVERTED = visual("breezebreaker_slash_inverted", 10), BREEZEBREAKER_WHEEL = visual("breezebreaker_wheel", 20),
            BREEZEBREAKER_WHEEL_IMPACT = visual("breezebreaker_wheel_impact", 20), SOLARIS_BOMB = visual("solaris_bomb", 100),
            FROSTBOUND_SHARD = visual("frostbound_shard", 20);

    private static RegistryObject<CSVisualType> visual(String name, int lifespan) {
        return VISUAL_TYPES.register(name, () -> new CSVisualType(name, lifespan));
    }
}
