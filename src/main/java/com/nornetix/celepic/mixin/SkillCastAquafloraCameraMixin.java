/*
 * Replaces every double literal 0.1 in SkillCastAquafloraCamera.tick with 0.05; this is the camera
 * entity type that AquafloraSlashFrenzyAttackMixin spawns.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.entity.skillcast.SkillCastAquafloraCamera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(SkillCastAquafloraCamera.class)
public abstract class SkillCastAquafloraCameraMixin {
    /**
     * 修改方法中常量 0.1 的返回值为 0.05（速度减半）
     */
    @ModifyConstant(
            method = "tick",
            constant = @Constant(doubleValue = 0.1D)
    )
    private double modifyRiseSpeed(double original) {
        return 0.05D;
    }
}
