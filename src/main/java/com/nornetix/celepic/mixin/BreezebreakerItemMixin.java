/*
 * Overwrites BreezebreakerItem's m_6164_ so that it returns UseAnim.TOOT_HORN for any stack; the
 * stack argument is not read.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.item.weapons.BreezebreakerItem;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(BreezebreakerItem.class)
public class BreezebreakerItemMixin {

    @Overwrite
    @NotNull
    public UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.TOOT_HORN;
    }
}
