/*
 * Narrows when the Keres slash attack applies to a held-duration window, and changes every literal
 * int 6 in its startUsing to 20.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.attack.keres.KeresSlashAttack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = KeresSlashAttack.class, remap = false)
public class KeresSlashAttackMixin{

    @Overwrite
    public boolean getCondition() {
        // Both bounds are strict: heldDuration 41 through 199 gives true, while 40 and 200 give
        // false.
        return ((KeresSlashAttack) (Object) this).heldDuration > 40 && ((KeresSlashAttack) (Object) this).heldDuration < 200;
    }

    /**
     * No ordinal is set, so each int constant 6 in startUsing is replaced, not only the first.
     */
    @ModifyConstant(
            method = "startUsing",
            constant = @Constant(intValue = 6)             // 捕获常量 6
    )
    private int modifyLifespanDivisor(int original) {
        // 固定返回 20
        return 20;
    }
}
