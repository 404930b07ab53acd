// Stand-in for Minecraft 1.20.1's GuiGraphics: keeps each texture blit and the colour it was drawn with.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
    public final List<Blit> blits = new ArrayList<>();
    private float alpha = 1.0F;

    public record Blit(ResourceLocation texture, int x, int y, int width, int height, float alpha) {}

    public PoseStack m_280168_() { return pose; }
    public MultiBufferSource.BufferSource m_280091_() { return bufferSource; }

    public void m_280246_(float red, float green, float blue, float alpha) {
        // Only alpha is kept, while Minecraft sets all four shader channels.
        this.alpha = alpha;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        blits.add(new Blit(texture, x, y, width, height, alpha));
    }

    public void m_280398_(ResourceLocation texture, int x, int y, int z, float u, float v, int width, int height, int texWidth, int texHeight) {
        // The z value is dropped here, while Minecraft draws at that depth.
        m_280163_(texture, x, y, u, v, width, height, texWidth, texHeight);
    }
}
