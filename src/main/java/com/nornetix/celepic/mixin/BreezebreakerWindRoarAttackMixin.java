/*
 * Redirects the getEntitiesInLine call inside BreezebreakerWindRoarAttack.tickAttack to
 * SectorDetectionUtil.getEntitiesInSector, so tickAttack works on the list that the sector query
 * returns.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.attack.breezebreaker.BreezebreakerWindRoarAttack;
import com.nornetix.celepic.utils.SectorDetectionUtil;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = BreezebreakerWindRoarAttack.class, remap = false)
public  abstract class BreezebreakerWindRoarAttackMixin{

    /**
     * The radius that tickAttack passes is ignored, and fixed values 16.0 and 45.0f go to the
     * sector query instead, so changing the caller's radius has no effect here.
     */
    @Redirect(
            method = "tickAttack",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/aqutheseal/celestisynth/common/attack/breezebreaker/BreezebreakerWindRoarAttack;getEntitiesInLine(Lnet/minecraft/world/entity/player/Player;D)Ljava/util/List;"
            )
    )
    private List<LivingEntity> redirectGetEntitiesInLine(BreezebreakerWindRoarAttack instance, Player player, double radius) {
        // 调用你的扇形检测逻辑
        return SectorDetectionUtil.getEntitiesInSector(player, 16.0, 45.0f);
    }
}
