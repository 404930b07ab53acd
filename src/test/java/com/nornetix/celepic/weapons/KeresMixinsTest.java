/*
 * Checks the Keres sword through the standin Game harness: useKeres equips and holds it for a
 * number of ticks, and the tests then read health, sounds, action-bar text, particles, effects and
 * the entries the patch has played. One test holds it long enough to lose health and get one
 * attack boost. One releases it at several hold times and shift states to see whether a slash is
 * left running. One launches a rend at a block under each value of the KERESBREAK game rule. Each
 * case starts its own Game, so no state carries from one case to the next.
 */
package com.nornetix.celepic.weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aqutheseal.celestisynth.common.attack.keres.KeresSlashAttack;
import com.aqutheseal.celestisynth.common.entity.projectile.KeresRend;
import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import com.aqutheseal.celestisynth.common.registry.CSEntityTypes;
import com.aqutheseal.celestisynth.common.registry.CSItems;
import com.aqutheseal.celestisynth.common.registry.CSParticleTypes;
import com.aqutheseal.celestisynth.common.registry.CSSoundEvents;
import com.nornetix.celepic.command.CustomGameRules;
import com.nornetix.celepic.effect.ModEffects;
import java.util.Set;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Game;

class KeresMixinsTest {
    /**
     * Puts a new Keres stack in the main hand, starts using it in the player's level and runs the
     * given number of ticks. The stack is returned so a caller can look up the attack still
     * running on it.
     */
    static ItemStack useKeres(Game game, Player player, int ticks) {
        ItemStack keres = new ItemStack(CSItems.KERES.get());
        player.m_21008_(InteractionHand.MAIN_HAND, keres);
        keres.m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        game.tick(ticks);
        return keres;
    }

    @Test
    void heldKeresSacrificesEveryThirtyTicksWithoutShiftAshAndBoostsOnceAt280() {
        Game game = Game.start();
        // Shifting is turned on, yet this test still expects no Keres ash particles during the
        // hold.
        game.player.m_20260_(true);
        // After 31 ticks the only multiple of 30 passed is 30, so exactly one point of health is
        // expected to be gone, taking it from 20 to 19.
        useKeres(game, game.player, 31);
        assertEquals(19, game.player.m_21223_());
        assertTrue(game.level.sounds.contains(CSSoundEvents.HEARTBEAT.get()));
        assertEquals("item.celestisynth.keres.notice1", game.player.actionBarMessage.getString());
        assertEquals(ChatFormatting.RED, ((MutableComponent) game.player.actionBarMessage).style);
        assertEquals(10, game.level.particles.stream().filter(p -> p == ParticleTypes.f_123762_).count());
        assertFalse(game.level.particles.contains(CSParticleTypes.KERES_ASH.get()));
        // This brings the hold to 281 ticks, just past the 280 in the test name, so the boost
        // should now be present with a duration of 400.
        game.tick(250);
        assertEquals(400, game.player.m_21124_(ModEffects.ATTACK_BOOST.get()).m_19557_());
        // Twenty more ticks must not add a second solar_horno entry, so the boost happens only
        // once per hold.
        game.tick(20);
        assertEquals(1, game.patch().played.stream()
                .filter(a -> a.id().endsWith("solar_horno")).count());
        // The same kind of hold by game.localPlayer must not give that player the boost.
        useKeres(game, game.localPlayer, 290);
        assertFalse(game.localPlayer.m_21023_(ModEffects.ATTACK_BOOST.get()));
    }

    @Test
    void releasingKeresSlashesOnlyBetween40And200ForHeldOver20() {
        // Of these hold times, only 100 lies between 40 and 200. The value 30 is too short and 250
        // is past the window, and each is tried with shifting both off and on.
        for (int held : new int[] {30, 100, 250}) {
            for (boolean shift : new boolean[] {false, true}) {
                Game game = Game.start();
                game.player.m_20260_(shift);
                ItemStack keres = useKeres(game, game.player, held);
                game.player.m_21253_();
                Object attack = ((SkilledSwordItem) keres.m_41720_()).ongoingAttack(keres);
                if (held == 100) {
                    // At 100 ticks both shift states must leave a slash running, with a lifespan
                    // of 5 to 7 ticks.
                    assertTrue(((KeresSlashAttack) attack).lifespan >= 5 && ((KeresSlashAttack) attack).lifespan <= 7);
                } else {
                    assertNull(attack);
                }
            }
        }
    }

    @Test
    void aFlyingRendBreaksBlocksOnlyWhileKeresBreakIsTrue() {
        for (boolean keresBreak : new boolean[] {false, true}) {
            Game game = Game.start();
            game.level.m_46469_().m_46170_(CustomGameRules.KERESBREAK).set(keresBreak);
            // A single block is placed ahead of the rend on the positive z axis.
            game.level.blocks.add(new BlockPos(0, 1, 4));
            KeresRend rend = new KeresRend(CSEntityTypes.KERES_REND.get(), game.player, game.level);
            // The rend is aimed straight along positive z so that it reaches the block at z = 4
            // within the 8 ticks below.
            rend.m_6686_(0, 0, 1, 1, 0);
            game.level.m_7967_(rend);
            game.tick(8);
            // With breaking on, the block set must be empty afterwards; with it off, the block
            // must still be there.
            assertEquals(keresBreak ? Set.of() : Set.of(new BlockPos(0, 1, 4)), game.level.blocks);
        }
    }
}
