// Stand-in for Celestisynth 1.3's CSSoundEvents (the ones the mod plays).
package com.aqutheseal.celestisynth.common.registry;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CSSoundEvents {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "celestisynth");
    public static final RegistryObject<SoundEvent> HEARTBEAT = sound("heartbeat"), BASS_DROP = sound("bass_drop"), BASS_PULSE = sound("bass_pulse"),
            STEP = sound("step"), FIRE_SHOOT = sound("fire_shoot"), AIR_SWING = sound("air_swing"), WIND_STRIKE = sound("wind_strike");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUND_EVENTS.register(name, () -> new SoundEvent("celestisynth:" + name));
    }
}
