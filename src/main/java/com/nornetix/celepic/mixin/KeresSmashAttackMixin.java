/*
 * Overwrites KeresSmashAttack.getCondition so that it returns false on every call, whatever the
 * attack's state.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.attack.keres.KeresSmashAttack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = KeresSmashAttack.class, remap = false)
public class KeresSmashAttackMixin{
    @Overwrite
    public boolean getCondition() {
        return false;
    }
}
