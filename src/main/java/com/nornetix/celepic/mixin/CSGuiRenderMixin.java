/*
 * Overwrites the renderer's post-GUI pass so that the player's chant message is drawn scaled 1.5×,
 * centred horizontally and placed in the upper part of the screen. The text fades as the chant
 * mark rises toward 20. Pose and projection state are saved before drawing and restored in finally
 * blocks.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.api.mixin.PlayerMixinSupport;
import com.aqutheseal.celestisynth.client.renderers.misc.CSGuiRenderer;
import com.aqutheseal.celestisynth.manager.CSConfigManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraftforge.client.event.RenderGuiEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import software.bernie.geckolib.core.object.Color;

@Mixin(value = CSGuiRenderer.class,remap = false)
public  abstract class CSGuiRenderMixin{
    /**
     * The shadowed fields give access to the renderer's own event, pose stack, font and buffer;
     * the window size and GUI scale come from event.
     */
    @Shadow(remap = false)
    public RenderGuiEvent event;

    @Shadow public PoseStack pose;

    @Shadow public Font font;

    @Shadow public MultiBufferSource.BufferSource buffer;

    @Overwrite
    public void renderGuiAdditionsPost() {
        // Runs only when the client player implements PlayerMixinSupport and m_91104_ is false.
        if (Minecraft.m_91087_().f_91074_ instanceof PlayerMixinSupport mixinPlayer && !Minecraft.m_91087_().m_91104_())
        {
            pose.m_85836_();
            // The outer push and the projection backup are undone in the finally block, so a throw
            // while drawing cannot leave the pose stack or projection unbalanced.
            RenderSystem.backupProjectionMatrix();
            try
            {
                // The text is drawn only when the config option is on, the chant mark is below 20
                // and the message is not empty; past 20 the alpha would already have reached zero.
                if (CSConfigManager.CLIENT.showChantMessages.get() && mixinPlayer.getChantMark() < 20 && !mixinPlayer.getChantMessage().isEmpty())
                {
                    RenderSystem.viewport(0, 0, event.getWindow().m_85441_(), event.getWindow().m_85442_());
                    pose.m_166856_();

                    int windowWidth = event.getWindow().m_85441_();
                    int windowHeight = event.getWindow().m_85442_();

                    // build the text component & measure width
                    Component text = Component.m_237115_(mixinPlayer.getChantMessage());
                    int textLength = font.m_92724_(text.m_7532_());
                    int textHeight = 9; // font line height

                    // ─── TUNABLE PARAMETERS ───────────────────────────────────────
                    float scale = 1.5f;   // make text 1.5× larger
                    // A divisor of 5 places the top of the text at one fifth of the space left
                    // after the text height; a divisor of 2 would centre it vertically.
                    float yDivisor = 5; // divisor for the vertical position

                    // ─── CENTERING MATH ────────────────────────────────────────────
                    float guiScale = (float) event.getWindow().m_85449_();

                    // offset X so text center is at screen center
                    float x = (windowWidth - textLength * guiScale * scale) / (2f * guiScale);
                    // offset Y so text sits in the upper part of the screen
                    float y = (windowHeight - textHeight * guiScale * scale) / (yDivisor * guiScale);
                    // ────────────────────────────────────────────────────────────────

                    // fade alpha out as the chant mark rises
                    int lerp = (int) Mth.m_14179_(mixinPlayer.getChantMark() / 20f, 255f, 0f);
                    // The chant colour supplies RGB; the alpha from the fade is passed through
                    // m_14045_ with bounds 0 and 255 before use.
                    Color base = new Color(mixinPlayer.getChantColor());
                    Color pulse = Color.ofRGBA(
                            base.getRed(), base.getGreen(), base.getBlue(),
                            Mth.m_14045_(lerp, 0, 255)
                    );
                    // The darker copy is passed as the second colour argument of the draw call.
                    Color modifiedPulse = pulse.darker(5f);

                    // draw scaled text
                    pose.m_85836_();
                    try
                    {
                        // Because this scale also multiplies the position, x and y are divided by
                        // scale below so that the text lands on the point computed above.
                        pose.m_85841_(scale, scale, 1f);
                        font.m_168645_(
                                // adjust x/y because of scaling transform
                                text.m_7532_(), x / scale, y / scale,
                                pulse.argbInt(), modifiedPulse.argbInt(),
                                pose.m_85850_().m_252922_(), buffer, 15728880
                        );
                    }
                    finally
                    {
                        pose.m_85849_();
                    }
                }
            }
            finally
            {
                RenderSystem.restoreProjectionMatrix();
                pose.m_85849_();
            }
        }
    }
}
