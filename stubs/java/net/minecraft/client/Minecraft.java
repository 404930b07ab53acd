// Stand-in for Minecraft 1.20.1's client: its level, player, window, font, pause state and camera.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    /**
     * Fixed here; the game's window follows the display and settings.
     */
    private final Window window = new Window(1920, 1080, 2.0);
    public boolean paused;
    public int cameraType;

    public static Minecraft m_91087_() { return INSTANCE; }
    public boolean m_91104_() { return paused; }
    public Window m_91268_() { return window; }
}
