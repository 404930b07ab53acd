/*
 * Client HUD handler that keeps timing state between frames in one instance. After each GUI render
 * it draws a small centred icon if either hand's csController tag gives true for
 * cs.checkPassiveIfBlooming. While isUsingTargetItem holds, it flashes a random full-screen
 * overlay: first 30 after use starts, then 30 apart up to the seventh flash, then 15 apart, with
 * each flash shown for two time units. Stopping use resets the whole schedule.
 */
package com.nornetix.celepic.events;

import com.aqutheseal.celestisynth.common.registry.CSItems;
import com.mojang.blaze3d.systems.RenderSystem;
import com.nornetix.celepic.CelEpicMod;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEvents {
    /**
     * Resolved once when the class is initialised, so the item registry must already be filled
     * when ClientEvents is first loaded; CelEpicMod first touches it during client setup.
     */
    private static final Item TARGET_ITEM = CSItems.KERES.get();
    private final Random random = new Random();
    private boolean shouldRender = false;
    private long renderStartTime = 0;
    private long lastRenderTime = 0;
    private int renderCount = 0;
    /**
     * -1 means no use is in progress, and the first frame of a use replaces it with the current
     * time.
     */
    private long firstUseTime = -1;
    private ResourceLocation currentOverlay;
    private void renderCenterIcon(GuiGraphics guiGraphics) {
        Minecraft mc = Minecraft.m_91087_();
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();
        int iconSize = 8;
        
        ResourceLocation icon = new ResourceLocation(CelEpicMod.MOD_ID, "textures/gui/flower.png");
        
        // The 8x8 texture is drawn whole at 8x8 in the centre of the window; for example a 320x240
        // window puts it at (156, 116).
        guiGraphics.m_280163_(
            icon,
            (screenWidth - iconSize) / 2,
            (screenHeight - iconSize) / 2,
            0, 0,
            iconSize,
            iconSize,
            iconSize,
            iconSize
        );
    }

    @SubscribeEvent
    public void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        
        if (player != null) {
            CompoundTag mainHandController = player.m_21205_().m_41737_("csController");
            CompoundTag offHandController = player.m_21206_().m_41737_("csController");
            if (mainHandController != null && mainHandController.m_128471_("cs.checkPassiveIfBlooming") ||
                offHandController != null && offHandController.m_128471_("cs.checkPassiveIfBlooming")) {
                renderCenterIcon(event.getGuiGraphics());
            }
        }

        // The icon check only needs the player, but the overlay schedule also needs the level's
        // time, so both are required from here on.
        if (mc.f_91073_ == null || player == null) {
            return;
        }

        long currentTime = mc.f_91073_.m_46467_();

        if (isUsingTargetItem(player)) {
            if (firstUseTime == -1) {
                firstUseTime = currentTime;
                // For example, a use starting at 1000 makes the first flash due at 1030.
                renderStartTime = currentTime + 30;
            }

            if (currentTime >= renderStartTime) {
                shouldRender = true;
                lastRenderTime = currentTime;
                
                // Меняем задержку: 30 тиков для первых 6 рендеров, 15 тиков для последующих
                renderStartTime = currentTime + (renderCount >= 6 ? 15 : 30);
                // Continuing the example, flashes land at 1030, 1060, and so on up to 1210, then
                // at 1225, 1240 and every 15 after that.
                renderCount++;

                // One of four overlay textures, with a suffix from 0 to 3, is picked anew for each
                // flash.
                currentOverlay = new ResourceLocation(CelEpicMod.MOD_ID, "textures/gui/fullscreen_overlay_" + random.nextInt(4) + ".png");
            }

            if (shouldRender) {
                // A flash started at time t is drawn on frames at t and t+1 and cleared from t+2;
                // several frames can fall within one time unit.
                if (currentTime - lastRenderTime >= 2) {
                    shouldRender = false;
                } else if (currentOverlay != null) {
                    renderFullscreenOverlay(event.getGuiGraphics(), mc, currentOverlay);
                }
            }
        } else {
            // Resetting here makes the next use start a fresh schedule, with the initial 30 wait
            // and the longer gaps.
            shouldRender = false;
            renderCount = 0;
            currentOverlay = null;
            firstUseTime = -1;
            renderStartTime = 0;
        }
    }

    private boolean isUsingTargetItem(Player player) {
        // Compares the item itself in either hand, and also requires m_6117_() to be true.
        return (player.m_21205_().m_41720_() == TARGET_ITEM || player.m_21206_().m_41720_() == TARGET_ITEM) && player.m_6117_();
    }

    private void renderFullscreenOverlay(GuiGraphics guiGraphics, Minecraft mc, ResourceLocation overlay) {
        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();
        
        // Blending is enabled for the 0.8 alpha, and depth testing is turned off while drawing;
        // depth testing and full colour are set back afterwards for later HUD drawing.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 0.8F);
        
        // The window size is passed as both the drawn size and the texture size, so the whole
        // texture is stretched over the screen at z -90.
        guiGraphics.m_280398_(
            overlay,
            0, 0, -90,
            0, 0, width, height, width, height
        );
        
        RenderSystem.enableDepthTest();
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
    }

}
