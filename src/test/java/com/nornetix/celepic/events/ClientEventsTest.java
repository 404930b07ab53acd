/*
 * Drives client rendering frame by frame to check two overlays. A flower texture is drawn when an
 * Aquaflora stack in either hand carries the blooming flag. Using Keres flashes a randomly chosen
 * fullscreen overlay on a fixed tick schedule.
 */
package com.nornetix.celepic.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aqutheseal.celestisynth.common.registry.CSItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Game;

class ClientEventsTest {
    @Test
    void aBloomingAquafloraInEitherHandShowsTheFlowerAtTheCentre() {
        Game game = Game.start();
        ItemStack plain = new ItemStack(new Item());
        game.localPlayer.m_21008_(InteractionHand.MAIN_HAND, plain);
        ItemStack aquaflora = new ItemStack(CSItems.AQUAFLORA.get());
        game.localPlayer.m_21008_(InteractionHand.OFF_HAND, aquaflora);
        // A non-blooming Aquaflora in the off hand draws nothing.
        assertTrue(game.renderFrame().blits.isEmpty());
        // Both stacks still answer null from m_41783_ after a frame, so the render check must not
        // add data to a stack it only inspects.
        assertNull(plain.m_41783_());
        assertNull(aquaflora.m_41783_());
        aquaflora.m_41698_("csController").m_128379_("cs.checkPassiveIfBlooming", true);
        // With the flag on the off-hand stack alone, one 8 by 8 blit appears at the centre of the
        // 960 by 540 area the fullscreen overlay covers, less half its size: 480 - 4 = 476 and 270
        // - 4 = 266.
        assertEquals(List.of(new GuiGraphics.Blit(new ResourceLocation("celepic", "textures/gui/flower.png"), 476, 266, 8, 8, 1.0F)), game.renderFrame().blits);
    }

    @Test
    void usingKeresFlashesARandomOverlayAfterThirtyTicksThenEveryThirtyThenFifteen() {
        Game game = Game.start();
        ItemStack keres = new ItemStack(CSItems.KERES.get());
        game.localPlayer.m_21008_(InteractionHand.OFF_HAND, keres);
        // Holding Keres without using it draws nothing for 40 frames.
        assertEquals(List.of(), drawnAt(game, 40));
        keres.m_41682_(game.clientLevel, game.localPlayer, InteractionHand.OFF_HAND);
        // Each flash lasts two frames. Flashes start every 30 ticks up to 210, then every 15
        // ticks: 225, 240, 255.
        assertEquals(List.of(30, 31, 60, 61, 90, 91, 120, 121, 150, 151, 180, 181, 210, 211, 225, 226, 240, 241, 255, 256), drawnAt(game, 260));
        // After m_5810_ and one more frame, using Keres again restarts the schedule, so the first
        // flash is back at tick 30 and not on the 15-tick rhythm.
        game.localPlayer.m_5810_();
        game.renderFrame();
        keres.m_41682_(game.clientLevel, game.localPlayer, InteractionHand.OFF_HAND);
        assertEquals(List.of(30, 31), drawnAt(game, 40));
    }

    /** Renders a frame a tick and answers the ticks whose frame drew the overlay. */
    private static List<Integer> drawnAt(Game game, int ticks) {
        List<Integer> drawn = new ArrayList<>();
        for (int tick = 0; tick < ticks; tick++) {
            for (GuiGraphics.Blit blit : game.renderFrame().blits) {
                // The texture is one of four names ending in 0 to 3, picked at random, so only its
                // pattern is checked.
                assertTrue(blit.texture().path().matches("textures/gui/fullscreen_overlay_[0-3]\\.png"));
                // Apart from the texture, every overlay blit starts at 0, 0, spans 960 by 540 and
                // carries 0.8F.
                assertEquals(new GuiGraphics.Blit(blit.texture(), 0, 0, 960, 540, 0.8F), blit);
                drawn.add(tick);
            }
            // The frame is rendered before the tick, so a tick listed as n was drawn after n ticks
            // had passed.
            game.tick(1);
        }
        return drawn;
    }
}
