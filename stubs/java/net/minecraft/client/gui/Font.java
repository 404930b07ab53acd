// Stand-in for Minecraft 1.20.1's Font: 6 pixels a character, keeps what it drew.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.FormattedCharSequence;
import org.joml.Matrix4f;

public class Font {
    public final List<Drawn> drawn = new ArrayList<>();

    public record Drawn(String text, float x, float y, int color, int outlineColor, Matrix4f pose) {}

    public int m_92724_(FormattedCharSequence text) {
        // Six pixels per character here, while Minecraft adds up each glyph's own width.
        return text.text().length() * 6;
    }

    public void m_168645_(FormattedCharSequence text, float x, float y, int color, int outlineColor, Matrix4f pose, MultiBufferSource buffer, int light) {
        drawn.add(new Drawn(text.text(), x, y, color, outlineColor, new Matrix4f(pose)));
    }
}
