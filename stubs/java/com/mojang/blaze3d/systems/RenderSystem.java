// Stand-in for Minecraft 1.20.1's RenderSystem: no renderer here, so its state calls do nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {}
    public static void defaultBlendFunc() {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void backupProjectionMatrix() {}
    public static void restoreProjectionMatrix() {}
    public static void viewport(int x, int y, int width, int height) {}
}
