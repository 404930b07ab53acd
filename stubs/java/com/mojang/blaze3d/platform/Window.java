// Stand-in for Minecraft 1.20.1's game window.
package com.mojang.blaze3d.platform;

public record Window(int width, int height, double guiScale) {
    public int m_85441_() { return width; }
    public int m_85442_() { return height; }
    public int m_85445_() { return (int) Math.ceil(width / guiScale); }
    public int m_85446_() { return (int) Math.ceil(height / guiScale); }
    public double m_85449_() { return guiScale; }
}
