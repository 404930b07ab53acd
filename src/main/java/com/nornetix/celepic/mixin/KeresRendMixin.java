/*
 * Injects into KeresRend.tick just before its checkWalls call and stops the tick there unless the
 * custom game rule KERESBREAK is true in the entity's level.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.entity.projectile.KeresRend;
import com.nornetix.celepic.command.CustomGameRules;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeresRend.class)
public abstract class KeresRendMixin {
    /**
     * 在方法中关键调用checkWalls之前取消整个执行流程
     */
    @Inject(
            method = "tick",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/aqutheseal/celestisynth/common/entity/projectile/KeresRend;checkWalls(Lnet/minecraft/world/phys/AABB;)V"
            ),
            cancellable = true
    )
    private void onCheckWallsInvoked(CallbackInfo ci) {
        KeresRend self = (KeresRend) (Object) this;
        Level level = self.m_9236_();

        // 根据游戏规则决定是否继续执行
        if (!level.m_46469_().m_46207_(CustomGameRules.KERESBREAK)) {
            ci.cancel();
        }
    }
}
