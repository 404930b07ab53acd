// Stand-in for Celestisynth 1.3's Player mixin: a player's chant state (PlayerMixinSupport), the mark rising by 1 each client tick up to 20.
package com.aqutheseal.celestisynth.mixin;

import com.aqutheseal.celestisynth.api.mixin.PlayerMixinSupport;
import net.minecraft.world.entity.player.Player;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Player.class, remap = false)
public abstract class PlayerMixin implements PlayerMixinSupport {
    @Unique
    private int chantMark = 20, chantColor;
    @Unique
    private String chantMessage = "";

    @Inject(method = "m_8119_", at = @At("TAIL"))
    private void tickChant(CallbackInfo ci) {
        if (((Player) (Object) this).m_9236_().m_5776_() && chantMark < 20) chantMark++;
    }

    public int getChantMark() { return chantMark; }
    public void setChantMark(int mark) { chantMark = mark; }
    public int getChantColor() { return chantColor; }
    public void setChantColor(int color) { chantColor = color; }
    public String getChantMessage() { return chantMessage; }
    public void setChantMessage(String message) { chantMessage = message; }
}
