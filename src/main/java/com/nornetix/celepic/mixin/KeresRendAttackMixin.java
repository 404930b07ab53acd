/*
 * Overwrites KeresRendAttack.getCondition so that it returns false on every call, whatever the
 * attack's state.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.attack.keres.KeresRendAttack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = KeresRendAttack.class, remap = false)
public class KeresRendAttackMixin{
    @Overwrite
    public boolean getCondition() {
        return false;
    }
}
