// Stand-in for Minecraft 1.20.1's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    public ChatFormatting style;

    public MutableComponent(String text) {
        this.text = text;
    }

    public String getString() { return text; }

    public MutableComponent m_130940_(ChatFormatting format) {
        // Only the last format stays, while Minecraft merges them.
        style = format;
        return this;
    }
}
