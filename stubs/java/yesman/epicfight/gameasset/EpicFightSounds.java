// Stand-in for Epic Fight 20.9's EpicFightSounds (the one the mod plays).
package yesman.epicfight.gameasset;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EpicFightSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "epicfight");
    public static final RegistryObject<SoundEvent> BLADE_HIT = SOUNDS.register("entity.hit.blade", () -> new SoundEvent("epicfight:entity.hit.blade"));
}
