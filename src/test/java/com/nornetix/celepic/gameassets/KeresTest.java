/*
 * Covers Keres: its combo and its two skills with their stack costs, and the ATTACK_BOOST and
 * KERES_ONE effects with their damage numbers. It also covers the one-shot no_fall_damage flag and
 * the chant packets sent to the player and drawn with scale and fade. Mobs stand one away on x so
 * that smashes reach them, and ticks are counted to reach each delayed hit.
 */
package com.nornetix.celepic.gameassets;

import static com.p1nero.invincible.skill.api.ComboNode.ComboType.KEY_1;
import static com.p1nero.invincible.skill.api.ComboNode.ComboType.KEY_3;
import static com.p1nero.invincible.skill.api.ComboNode.ComboType.KEY_4;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aqutheseal.celestisynth.api.mixin.PlayerMixinSupport;
import com.aqutheseal.celestisynth.common.entity.projectile.KeresRend;
import com.aqutheseal.celestisynth.common.registry.CSItems;
import com.aqutheseal.celestisynth.common.registry.CSParticleTypes;
import com.aqutheseal.celestisynth.common.registry.CSSoundEvents;
import com.aqutheseal.celestisynth.manager.CSConfigManager;
import com.nornetix.celepic.effect.ModEffects;
import com.nornetix.celepic.network.ChantMessagePacket;
import com.nornetix.celepic.network.NetworkHandler;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Game;

class KeresTest {
    @Test
    void keresComboChainsAndSkill1SpendsSixStacksForKeresOneAndAirSlam() {
        Combos c = new Combos(CSItems.KERES);
        assertEquals(List.of("falchion_auto1", "falchion_auto2", "falchion_auto3", "falchion_auto1"), c.press(KEY_1, KEY_1, KEY_1, KEY_1));
        assertEquals(List.of("agony_clawstrike", "spear_twohand_air_slash"), c.dashAndJump());
        // Five stacks play nothing, so the skill needs six.
        assertEquals(List.of(), c.stacks(5).press(KEY_4));
        // The player is set to y = 20 with m_6853_(false) before the skill starts.
        c.game.player.m_6853_(false);
        c.game.player.m_20219_(new Vec3(0, 20, 0));
        assertEquals(List.of("agony_rising_eagle"), c.stacks(6).press(KEY_4));
        // After 4 ticks all six stacks are gone and the player carries no_fall_damage and
        // KERES_ONE_EFFECT. By tick 14 torment_berserk_airslam has played.
        c.game.tick(4);
        assertEquals(0, c.innate().getStack());
        assertTrue(c.game.player.getPersistentData().m_128471_("no_fall_damage") && c.game.player.m_21023_(ModEffects.KERES_ONE_EFFECT.get()));
        c.game.tick(10);
        assertEquals(List.of("torment_berserk_airslam"), c.played(c.game.patch().played.size() - 1));
        c.game.tick(100);
        // KEY_3 with three stacks plays solar_guard then falchion_forward, and spends all three.
        assertEquals(List.of("solar_guard", "falchion_forward"), c.stacks(3).press(KEY_3));
        assertEquals(0, c.innate().getStack());
    }

    @Test
    void attackBoostAddsDamageAndASmashOfTwenty() {
        Game game = Game.start();
        LivingEntity mob = Combos.mob(game, 1, 0);
        // ATTACK_BOOST raises the value read for Attributes.f_22281_ from 1.0 to 2.0, and removing
        // the effect brings it back to 1.0.
        game.player.m_7292_(new MobEffectInstance(ModEffects.ATTACK_BOOST.get(), 400, 0, false, true, true));
        assertEquals(2.0, game.player.m_21204_().m_22181_(Attributes.f_22281_));
        game.tick(2);
        // Within 2 ticks the mob one away drops by 20 to 80, and the player's own value reads 20.
        assertEquals(80, mob.m_21223_());
        assertEquals(20, game.player.m_21223_());
        game.player.m_21195_(ModEffects.ATTACK_BOOST.get());
        assertEquals(1.0, game.player.m_21204_().m_22181_(Attributes.f_22281_));
    }

    @Test
    void keresOneSendsAshWhileAirborneThenSmashesForTwentyFiveOnLanding() {
        Game game = Game.start();
        LivingEntity mob = Combos.mob(game, 1, 0);
        // KERES_ONE_EFFECT on a player at y = 0.5 with m_6853_(false) emits 15 KERES_ASH particles
        // in the first tick.
        game.player.m_7292_(new MobEffectInstance(ModEffects.KERES_ONE_EFFECT.get(), 100, 0, false, true, true));
        game.player.m_6853_(false);
        game.player.m_20219_(new Vec3(0, 0.5, 0));
        game.tick(1);
        assertEquals(15, game.level.particles.stream().filter(p -> p == CSParticleTypes.KERES_ASH.get()).count());
        // Within 5 more ticks the effect is gone and the mob has lost 25, ending at 75.
        game.tick(5);
        assertFalse(game.player.m_21023_(ModEffects.KERES_ONE_EFFECT.get()));
        assertEquals(75, mob.m_21223_());
    }

    @Test
    void noFallDamageCancelsOneFallOnly() {
        Game game = Game.start();
        game.player.getPersistentData().m_128379_("no_fall_damage", true);
        // The player falls twice from y = 10, with 30 ticks for each fall.
        for (int fall = 0; fall < 2; fall++) {
            game.player.m_6853_(false);
            game.player.m_20219_(new Vec3(0, 10, 0));
            game.tick(30);
        }
        // The first fall uses up no_fall_damage and removes the key, so the second fall counts and
        // the player ends at 13.
        assertFalse(game.player.getPersistentData().m_128441_("no_fall_damage"));
        assertEquals(13, game.player.m_21223_());
    }

    @Test
    void skill2WithAttackBoostChantsToThePlayerAndTheClientDrawsItScaledAndFading() {
        Combos c = new Combos(CSItems.KERES);
        c.game.player.m_7292_(new MobEffectInstance(ModEffects.ATTACK_BOOST.get(), 400, 0, false, true, true));
        // Twelve stacks on KEY_3 with ATTACK_BOOST play solar_guard, spend all twelve, play
        // BASS_DROP and set the local player's chant message to chant.celestisynth.keres.
        assertEquals(List.of("solar_guard"), c.stacks(12).press(KEY_3));
        assertEquals(0, c.innate().getStack());
        assertTrue(c.game.level.sounds.contains(CSSoundEvents.BASS_DROP.get()));
        assertEquals("chant.celestisynth.keres", ((PlayerMixinSupport) (Object) c.game.localPlayer).getChantMessage());
        Font font = Minecraft.m_91087_().f_91062_;
        c.game.renderFrame();
        Font.Drawn drawn = font.drawn.get(font.drawn.size() - 1);
        // The first frame draws the chant at 248, 70.2 with a 1.5 scale in the pose and alpha 0xFF
        // in the top byte of the color.
        assertEquals(248, drawn.x(), 0.01);
        assertEquals(70.2, drawn.y(), 0.01);
        assertEquals(1.5, drawn.pose().m00(), 1e-6);
        assertEquals(0xFF, drawn.color() >>> 24);
        c.game.tick(18);
        // By tick 18, solar_auto_4_polvora follows and the player carries MobEffects.f_19620_ and
        // f_19591_.
        assertEquals(List.of("solar_guard", "solar_auto_4_polvora"), c.played(c.game.patch().played.size() - 2));
        assertTrue(c.game.player.m_21023_(MobEffects.f_19620_) && c.game.player.m_21023_(MobEffects.f_19591_));
        KeresRend rend = c.game.level.m_45976_(KeresRend.class, c.game.player.m_20191_().m_82400_(20)).get(0);
        // A KeresRend with base damage 15 starts behind the player at z < -7, moves toward +z, and
        // ATTACK_BOOST is used up.
        assertEquals(15, rend.baseDamage);
        assertTrue(rend.m_20189_() < -7 && rend.m_20184_().f_82481_ > 0);
        assertFalse(c.game.player.m_21023_(ModEffects.ATTACK_BOOST.get()));
        // Three ChantMessagePackets went to this player, with keys keres, keres1 and keres2 in
        // that order.
        assertEquals(List.of("keres", "keres1", "keres2"), NetworkHandler.INSTANCE.sent.stream()
                .filter(s -> s.player() == c.game.player).map(s -> ((ChantMessagePacket) s.message()).key()).toList());
        c.game.tick(60);
        int count = font.drawn.size();
        c.game.renderFrame();
        // Sixty ticks on, the next drawn text has an alpha below 0xFF, so the chant fades.
        assertTrue(font.drawn.get(count).color() >>> 24 < 0xFF);
        Minecraft.m_91087_().paused = true;
        c.game.renderFrame();
        Minecraft.m_91087_().paused = false;
        CSConfigManager.CLIENT.showChantMessages.set(false);
        c.game.renderFrame();
        // The paused frame and the frame with showChantMessages off draw nothing, so three frames
        // add only one text.
        assertEquals(count + 1, font.drawn.size());
    }
}
