/*
 * Changes RainfallSerenityItem in two ways: use now decides the outcome just before its cooldown
 * check, and m_6164_ returns UseAnim.BOW for any stack. shiftSkill is shadowed so that the
 * injection can call the item's own skill method.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.item.weapons.RainfallSerenityItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RainfallSerenityItem.class)
public abstract class RainfallSerenityItemMixin {

    @Shadow(remap = false)
    public abstract void shiftSkill(Level pLevel, Player pPlayer);

    // 注入到原 use 方法的冷却检查之前，根据药水效果决定是否释放 shiftSkill
    @Inject(
            method = "use",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ItemCooldowns;isOnCooldown(Lnet/minecraft/world/item/Item;)Z",
                    shift = At.Shift.BEFORE
            ),
            cancellable = true
    )
    private void modifyShiftSkillCondition(Level pLevel, Player pPlayer, InteractionHand pHand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        // Both branches set a return value, so the isOnCooldown check and the rest of use never
        // run.
        ItemStack heldStack = pPlayer.m_21120_(pHand);
        // The skill fires only when the player has neither the f_19596_ nor the f_19609_ effect;
        // with either one, use ends with the m_19100_ result and nothing is cast.
        if (!pPlayer.m_21023_(MobEffects.f_19596_) &&!pPlayer.m_21023_(MobEffects.f_19609_)) {
            shiftSkill(pLevel, pPlayer);
            // After a cast the cooldown is set to 200 through m_36335_, and the m_19090_ result is
            // returned.
            pPlayer.m_36335_().m_41524_((RainfallSerenityItem) (Object) this, 200);
            cir.setReturnValue(InteractionResultHolder.m_19090_(heldStack));
        } else {
            cir.setReturnValue(InteractionResultHolder.m_19100_(heldStack));
        }
    }

    @Overwrite
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BOW;
    }

}
