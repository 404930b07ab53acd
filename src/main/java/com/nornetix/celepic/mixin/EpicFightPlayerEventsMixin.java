/*
 * Injects into Epic Fight's item-use-start handler and returns from it just before it sets the use
 * duration, but only when the item is one of four CelestiSynth weapons. All other items run the
 * handler unchanged.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.registry.CSItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.events.PlayerEvents;

@Mixin(value = PlayerEvents.class)
public abstract class EpicFightPlayerEventsMixin {

    /**
     * Cancelling at this call point also skips everything after setDuration in that handler, not
     * just the duration change.
     */
    @Inject(
            method = "itemUseStartEvent",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraftforge/event/entity/living/LivingEntityUseItemEvent$Start;setDuration(I)V",
                    remap = false
            ),
            cancellable = true,
            remap = false
    )
    private static void preventBlockDurationOverride(LivingEntityUseItemEvent.Start event, CallbackInfo ci) {
        ItemStack stack = event.getItem();

        // 仅针对这些 CelestiSynth 武器，在设置使用时长之前直接取消本方法
        if (celepic$isTargetItem(stack)) {
            ci.cancel();
        }
    }

    @Unique
    private static boolean celepic$isTargetItem(ItemStack stack) {
        // A stack for which m_41619_ is true never matches; otherwise the item from m_41720_ is
        // compared by identity with the Breezebreaker, Solaris, Keres and Frostbound registry
        // entries.
        if (stack.m_41619_()) return false;
        Item item = stack.m_41720_();
        return  item == CSItems.BREEZEBREAKER.get() ||
                item == CSItems.SOLARIS.get() ||
                item == CSItems.KERES.get() ||
                item == CSItems.FROSTBOUND.get();
    }
}
