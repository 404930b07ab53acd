/*
 * At the head of ItemStack.addTagElement, a write under the key "csController" is dropped unless
 * the stack's item is a CSWeapon or a CSArmorItem.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.api.item.CSArmorItem;
import com.aqutheseal.celestisynth.api.item.CSWeapon;

import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {

    /**
     * 在 ItemStack 为非 CSWeapon 且非 CSArmorItem 设置 "csController" 标签时拦截并取消。
     */
    @Inject(method = "addTagElement", at = @At("HEAD"), cancellable = true)
    private void interceptTagWrite(String key, Tag value, CallbackInfo ci) {
        ItemStack self = (ItemStack) (Object) this;
        // 仅当键为 "csController" 且 Item 既不是 CSWeapon 也不是 CSArmorItem 时取消
        if (key.equals("csController") && !(self.m_41720_() instanceof CSWeapon) && !(self.m_41720_() instanceof CSArmorItem)) {
            // Cancelling at HEAD drops the write without any error, so callers cannot tell it did
            // not happen; writes under every other key, and writes to CS weapons and armour, go
            // through.
            ci.cancel();
        }
    }
}
