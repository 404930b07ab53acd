/*
 * Deferred registry of the mod's mob effects under the celepic namespace, with three entries each
 * built from its constructor reference when registration runs. register must be given the mod
 * event bus, which CelEpicMod does in its constructor.
 */
package com.nornetix.celepic.effect;

import com.nornetix.celepic.CelEpicMod;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, CelEpicMod.MOD_ID);

    /**
     * RegistryObject values only resolve after registration has run, so get() must not be called
     * on them before that.
     */
    public static final RegistryObject<MobEffect> ATTACK_BOOST = EFFECTS.register("attack_boost",
            AttackBoostEffect::new);

    public static final RegistryObject<MobEffect> KERES_ONE_EFFECT = EFFECTS.register("keres_one",
            KeresOneEffect::new);

    public static final RegistryObject<MobEffect> AUTO_ATTACK = EFFECTS.register("auto_attack",
            AutoAttackEffect::new);
    

    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
