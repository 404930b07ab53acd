// Stand-in for Celestisynth 1.3's CSGuiRenderer: draws the chant message over the GUI.
package com.aqutheseal.celestisynth.client.renderers.misc;

import com.aqutheseal.celestisynth.api.mixin.PlayerMixinSupport;
import com.aqutheseal.celestisynth.manager.CSConfigManager;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraftforge.client.event.RenderGuiEvent;

public class CSGuiRenderer {
    public RenderGuiEvent event;
    public PoseStack pose;
    public MultiBufferSource.BufferSource buffer;
    public Font font;

    public CSGuiRenderer(RenderGuiEvent event) {
        this.event = event;
        pose = event.getGuiGraphics().m_280168_();
        buffer = event.getGuiGraphics().m_280091_();
        font = Minecraft.m_91087_().f_91062_;
    }

    public void renderGuiAdditionsPost() {
        if (Minecraft.m_91087_().f_91074_ instanceof PlayerMixinSupport player && CSConfigManager.CLIENT.showChantMessages.get()
                && player.getChantMark() < 20 && !player.getChantMessage().isEmpty()) {
            Component text = Component.m_237115_(player.getChantMessage());
            int alpha = Mth.m_14045_((int) Mth.m_14179_(player.getChantMark() / 20F, 255F, 0F), 0, 255);
            float x = (event.getWindow().m_85445_() - font.m_92724_(text.m_7532_())) / 2F;
            font.m_168645_(text.m_7532_(), x, event.getWindow().m_85446_() / 2F, alpha << 24 | player.getChantColor() & 0xFFFFFF, 0,
                    pose.m_85850_().m_252922_(), buffer, 15728880);
        }
    }
}
