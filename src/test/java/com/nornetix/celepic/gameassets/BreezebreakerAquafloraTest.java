/*
 * Exercises the Breezebreaker and Aquaflora weapons through Combos and Game. Combo keys map to
 * named animations, innate-skill stacks gate skills and are spent by them, and counted ticks let
 * delayed follow-ups, damage, effects and camera packets happen. Mobs placed at known x, z offsets
 * show which attacks reach ahead and not behind. blooming builds flagged stacks and all finds
 * nearby entities.
 */
package com.nornetix.celepic.gameassets;

import static com.p1nero.invincible.skill.api.ComboNode.ComboType.KEY_1;
import static com.p1nero.invincible.skill.api.ComboNode.ComboType.KEY_3;
import static com.p1nero.invincible.skill.api.ComboNode.ComboType.KEY_4;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aqutheseal.celestisynth.common.entity.base.CSEffectEntity;
import com.aqutheseal.celestisynth.common.entity.skillcast.SkillCastAquafloraCamera;
import com.aqutheseal.celestisynth.common.registry.CSEntityTypes;
import com.aqutheseal.celestisynth.common.registry.CSItems;
import com.nornetix.celepic.effect.ModEffects;
import java.util.List;
import net.minecraft.network.protocol.game.ClientboundSetCameraPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import org.junit.jupiter.api.Test;
import standin.Game;
import yesman.epicfight.gameasset.EpicFightSounds;

class BreezebreakerAquafloraTest {
    /**
     * Builds an Aquaflora stack whose csController compound holds cs.checkPassiveIfBlooming with
     * the given value, so false is stored explicitly, not left absent.
     */
    static ItemStack blooming(boolean blooming) {
        ItemStack stack = new ItemStack(CSItems.AQUAFLORA.get());
        stack.m_41698_("csController").m_128379_("cs.checkPassiveIfBlooming", blooming);
        return stack;
    }

    /**
     * Answers entities of one type in a region built from the player with a margin argument of 30,
     * which covers the mobs these tests place at most 14 away.
     */
    static List<? extends Entity> all(Game game, Class<? extends Entity> type) {
        return game.level.m_45976_(type, game.player.m_20191_().m_82400_(30));
    }

    @Test
    void breezebreakerSlashesChargeAStackThatTheJumpAttackSpends() {
        Combos c = new Combos(CSItems.BREEZEBREAKER);
        // The mob at z = 3 stands within the slashes' reach; the one at z = -6 stands behind the
        // player and must stay untouched.
        LivingEntity ahead = Combos.mob(c.game, 0, 3), behind = Combos.mob(c.game, 0, -6);
        // Three KEY_1 presses walk the combo's three auto steps in order.
        assertEquals(List.of("tachi_twohand_auto_1", "tachi_twohand_auto_2", "tachi_twohand_auto_3"), c.press(KEY_1, KEY_1, KEY_1));
        // Each slash takes 6.5, so three hits leave 100 - 19.5 = 80.5.
        assertEquals(100 - 3 * 6.5, ahead.m_21223_());
        assertEquals(100, behind.m_21223_());
        // After the three hits the stack count is 1 and the resource counter reads 3, and three
        // CSEffectEntity visuals are nearby.
        assertEquals(1, c.innate().getStack());
        assertEquals(3, c.innate().getResource());
        assertEquals(3, all(c.game, CSEffectEntity.class).size());
        assertTrue(c.game.level.sounds.contains(EpicFightSounds.BLADE_HIT.get()));
        // The jump attack plays katana_tsukuyomi. Within 8 ticks it adds 15 damage (80.5 - 15 =
        // 65.5), gives MobEffects.f_19613_ to the mob ahead only, and spends the single stack.
        assertEquals(List.of("katana_tsukuyomi"), c.jump());
        c.game.tick(8);
        assertEquals(100 - 3 * 6.5 - 15, ahead.m_21223_());
        assertTrue(ahead.m_21023_(MobEffects.f_19613_) && !behind.m_21023_(MobEffects.f_19613_));
        assertEquals(0, c.innate().getStack());
        // A dash with no stacks left still plays katana_guard then herrscher_verdammnis.
        assertEquals(List.of("katana_guard", "herrscher_verdammnis"), c.dash());
        c.game.tick(30);
        // With one stack and 30 ticks of rest, the dash's katana_guard is followed four ticks
        // later by katana_sheathed_auto_1, not herrscher_verdammnis.
        c.stacks(1).dash();
        c.game.tick(4);
        assertEquals(List.of("katana_guard", "katana_sheathed_auto_1"), c.played(c.game.patch().played.size() - 2));
        // The 100-tick waits let the previous sequence finish before the next press.
        c.game.tick(100);
        // KEY_4 with two stacks starts lethal_slicing_start, and two follow-ups play within 8
        // ticks. Together they add two more 6.5 hits: 100 - 5 * 6.5 - 15 = 52.5.
        assertEquals(List.of("lethal_slicing_start"), c.stacks(2).press(KEY_4));
        c.game.tick(8);
        assertEquals(List.of("lethal_slicing_start", "lethal_slicing_once", "lethal_slicing_twice"), c.played(c.game.patch().played.size() - 3));
        assertEquals(100 - 5 * 6.5 - 15, ahead.m_21223_());
        c.game.tick(100);
        // KEY_3 with two stacks opens with katana_guard, and uchigatana_sheathing_auto ends the
        // sequence two ticks on.
        assertEquals(List.of("katana_guard"), c.stacks(2).press(KEY_3));
        c.game.tick(2);
        assertEquals(List.of("uchigatana_sheathing_auto"), c.played(c.game.patch().played.size() - 1));
    }

    @Test
    void aquafloraOneOrTwoChooseTheirComboAndBloomingSkill1StartsSlashFrenzy() {
        Combos c = new Combos(CSItems.AQUAFLORA);
        // A non-blooming Aquaflora plays the dagger_auto chain, not the dual one.
        assertEquals(List.of("dagger_auto1", "dagger_auto2", "dagger_auto3"), c.press(KEY_1, KEY_1, KEY_1));
        // One stack on KEY_4 starts eviscerate_first, and eviscerate_second follows two ticks
        // later.
        assertEquals(List.of("eviscerate_first"), c.stacks(1).press(KEY_4));
        c.game.tick(2);
        assertEquals(List.of("eviscerate_second"), c.played(c.game.patch().played.size() - 1));
        c.game.tick(40);
        // Once a blooming stack is in the main hand, KEY_4 with three stacks plays tachi_guard
        // instead. Within two ticks that spawns one aquaflora camera and gives AUTO_ATTACK, whose
        // m_19557_ then reads 119.
        c.game.player.m_21008_(InteractionHand.MAIN_HAND, blooming(true));
        assertEquals(List.of("tachi_guard"), c.stacks(3).press(KEY_4));
        c.game.tick(2);
        assertEquals(1, all(c.game, SkillCastAquafloraCamera.class).size());
        assertEquals(119, c.game.player.m_21124_(ModEffects.AUTO_ATTACK.get()).m_19557_());
        c.game.tick(200);
        // KEY_3 with one stack plays enderblaster_onehand_reload. m_6144_ is true at once and
        // false two ticks later, and the stack is spent.
        assertEquals(List.of("enderblaster_onehand_reload"), c.stacks(1).press(KEY_3));
        assertTrue(c.game.player.m_6144_());
        c.game.tick(2);
        assertFalse(c.game.player.m_6144_());
        assertEquals(0, c.innate().getStack());

        Combos dual = new Combos(CSItems.AQUAFLORA);
        // Blooming stacks in both hands switch the innate skill to aquaflora_combo2, whose autos
        // and KEY_3 use the dual and two-hand variants.
        dual.game.player.m_21008_(InteractionHand.MAIN_HAND, blooming(true));
        dual.game.player.m_21008_(InteractionHand.OFF_HAND, blooming(true));
        assertEquals("celepic:aquaflora_combo2", dual.innate().getSkill().toString());
        assertEquals(List.of("dagger_dual_auto1", "dagger_dual_auto2", "dagger_dual_auto3"), dual.press(KEY_1, KEY_1, KEY_1));
        assertEquals(List.of("enderblaster_twohand_reload"), dual.stacks(1).press(KEY_3));
        // With the main-hand bloom removed and the off hand still blooming, KEY_4 with one stack
        // plays dancing_edge.
        dual.game.player.m_21008_(InteractionHand.MAIN_HAND, blooming(false));
        dual.game.tick(20);
        assertEquals(List.of("dancing_edge"), dual.stacks(1).press(KEY_4));
    }

    @Test
    void autoAttackPlaysADaggerAttackEveryTenTicksByTheOffHand() {
        Combos c = new Combos(CSItems.AQUAFLORA);
        // AUTO_ATTACK for 120 ticks plays dagger_dual_auto2 twice in 20 ticks, one every 10, while
        // the off hand is empty.
        c.game.player.m_7292_(new MobEffectInstance(ModEffects.AUTO_ATTACK.get(), 120, 0, false, true, true));
        c.game.tick(20);
        assertEquals(List.of("dagger_dual_auto2", "dagger_dual_auto2"), c.played(0));
        // After an Aquaflora goes into the off hand, the next automatic attack, ten ticks on, is
        // dagger_auto2.
        c.game.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(CSItems.AQUAFLORA.get()));
        c.game.tick(10);
        assertEquals(List.of("dagger_auto2"), c.played(2));
    }

    @Test
    void slashFrenzyPutsTheCameraBehindTowardsATargetAndRestoresTheViewOnStop() {
        Game game = Game.start();
        // A mob at z = 3 gives the slash frenzy a target.
        Combos.mob(game, 0, 3);
        game.player.m_21008_(InteractionHand.MAIN_HAND, blooming(true));
        game.player.m_146926_(30);
        game.player.m_21205_().m_41682_(game.level, game.player, InteractionHand.MAIN_HAND);
        SkillCastAquafloraCamera camera = (SkillCastAquafloraCamera) all(game, SkillCastAquafloraCamera.class).get(0);
        // With 30 passed to m_146926_, the camera sits at y = 1.62 + 3 and z = -6 * 0.75 * 0.75 *
        // cos(π/6) ≈ -3.375 * 0.866 ≈ -2.92, and its m_146909_ reads -180.
        assertEquals(1.62 + 3, camera.m_20186_(), 1e-6);
        assertEquals(-6 * 0.75 * 0.75 * Math.cos(Math.PI / 6), camera.m_20189_(), 1e-6);
        assertEquals(-180, camera.m_146909_());
        // The first ClientboundSetCameraPacket recorded for the player carries the camera's id.
        assertEquals(camera.m_19879_(), ((ClientboundSetCameraPacket) game.player.f_8906_.sent.get(0)).cameraId);
        // When AUTO_ATTACK runs out within 100 ticks, m_146909_ is back at 30 despite the -10 set
        // meanwhile, and a second camera packet carries the player's own id.
        game.player.m_7292_(new MobEffectInstance(ModEffects.AUTO_ATTACK.get(), 120, 0, false, true, true));
        game.player.m_146926_(-10);
        game.tick(100);
        assertFalse(game.player.m_21023_(ModEffects.AUTO_ATTACK.get()));
        assertEquals(30, game.player.m_146909_());
        assertEquals(game.player.m_19879_(), ((ClientboundSetCameraPacket) game.player.f_8906_.sent.get(1)).cameraId);

        Game alone = Game.start();
        alone.player.m_21008_(InteractionHand.MAIN_HAND, blooming(true));
        alone.player.m_21205_().m_41682_(alone.level, alone.player, InteractionHand.MAIN_HAND);
        // With no mob nearby the camera's m_20189_ is 0, so the backward offset depends on finding
        // a target.
        assertEquals(0, all(alone, SkillCastAquafloraCamera.class).get(0).m_20189_(), 1e-6);
    }

    @Test
    void theAquafloraCameraRisesHalfAsFast() {
        Game game = Game.start();
        SkillCastAquafloraCamera camera = CSEntityTypes.AQUAFLORA_CAMERA.get().m_20615_(game.level);
        camera.m_5602_(game.player);
        game.level.m_7967_(camera);
        // Ten ticks leave the camera at y = 0.5, which is 0.05 per tick.
        game.tick(10);
        assertEquals(0.5, camera.m_20186_(), 1e-9);
    }

    @Test
    void breezebreakerTootsAndItsWindRoarHitsASectorOfSixteen() {
        Game game = Game.start();
        // far stands 14 straight ahead. aside stands 4 away at 60 degrees off the z axis: x = 4
        // sin 60° ≈ 3.46, z = 4 cos 60° = 2.
        LivingEntity far = Combos.mob(game, 0, 14), aside = Combos.mob(game, 4 * Math.sin(Math.PI / 3), 4 * Math.cos(Math.PI / 3));
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CSItems.BREEZEBREAKER.get()));
        // Breezebreaker reports UseAnim.TOOT_HORN for its own stack.
        assertEquals(UseAnim.TOOT_HORN, game.player.m_21205_().m_41720_().m_6164_(game.player.m_21205_()));
        // The roar starts after m_6858_(true) and a use, is held 5 ticks, is ended by m_21253_,
        // and hits within 12 ticks.
        game.player.m_6858_(true);
        game.player.m_21205_().m_41682_(game.level, game.player, InteractionHand.MAIN_HAND);
        game.tick(5);
        game.player.m_21253_();
        game.tick(12);
        // far drops by 12 to 88 while aside stays at 100, so a mob 60 degrees off the axis is
        // missed even at distance 4.
        assertEquals(88, far.m_21223_());
        assertEquals(100, aside.m_21223_());
    }
}
