/*
 * Checks the combo tables of Crescentia, Solaris, Poltergeist and Frostbound. Four KEY_1 presses
 * show a three-step chain that wraps back to its first step, and dashAndJump shows the dash and
 * air openers. KEY_3 and KEY_4 show each skill's stack cost and follow-ups.
 */
package com.nornetix.celepic.gameassets;

import static com.p1nero.invincible.skill.api.ComboNode.ComboType.KEY_1;
import static com.p1nero.invincible.skill.api.ComboNode.ComboType.KEY_3;
import static com.p1nero.invincible.skill.api.ComboNode.ComboType.KEY_4;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aqutheseal.celestisynth.common.registry.CSItems;
import java.util.List;
import org.junit.jupiter.api.Test;

class CombosTest {
    @Test
    void crescentiaChainsDashJumpAndSpendsTwoStacksOnSkill1WithSharedCooldown() {
        Combos c = new Combos(CSItems.CRESCENTIA);
        // The third step borrows herrscher_auto_3, and the fourth press wraps back to step one.
        assertEquals(List.of("tachi_twohand_auto_1", "tachi_twohand_auto_2", "herrscher_auto_3", "tachi_twohand_auto_1"), c.press(KEY_1, KEY_1, KEY_1, KEY_1));
        assertEquals(List.of("moonless_auto_1_verso", "moonless_auto_3_verso"), c.dashAndJump());
        // KEY_4 needs two stacks: one plays nothing, and two play sword_dual_dash and spend both.
        assertEquals(List.of(), c.stacks(1).press(KEY_4));
        assertEquals(List.of("sword_dual_dash"), c.stacks(2).press(KEY_4));
        assertEquals(0, c.innate().getStack());
        // The skill puts ts_canuse into the set m_19880_ returns and makes m_6117_ true. The tag
        // is gone 4 ticks later.
        assertTrue(c.game.player.m_19880_().contains("ts_canuse") && c.game.player.m_6117_());
        c.game.tick(4);
        assertFalse(c.game.player.m_19880_().contains("ts_canuse"));
        // Right after, even with two stacks set, neither KEY_4 nor KEY_3 plays anything. After 80
        // more ticks KEY_3 plays sword_auto3 and m_6144_ is true.
        assertEquals(List.of(), c.stacks(2).press(KEY_4, KEY_3));
        c.game.tick(80);
        assertEquals(List.of("sword_auto3"), c.press(KEY_3));
        assertTrue(c.game.player.m_6144_());
    }

    @Test
    void solarisSkill1GuardsUsesAndReleasesThenFollowsUp() {
        Combos c = new Combos(CSItems.SOLARIS);
        assertEquals(List.of("herrscher_auto_1", "herrscher_auto_2", "herrscher_auto_3", "herrscher_auto_1"), c.press(KEY_1, KEY_1, KEY_1, KEY_1));
        assertEquals(List.of("herrscher_verdammnis", "sword_air_slash"), c.dashAndJump());
        // KEY_4 with no stacks plays nothing.
        assertEquals(List.of(), c.press(KEY_4));
        // One stack starts the skill, and ts_canuse appears within 2 ticks. By tick 18
        // katana_guard, agony_auto_2 and agony_auto_3 have played, the stack is spent and the tag
        // removed.
        c.stacks(1).press(KEY_4);
        c.game.tick(2);
        assertTrue(c.game.player.m_19880_().contains("ts_canuse") && c.game.player.m_6117_());
        c.game.tick(16);
        assertEquals(List.of("katana_guard", "agony_auto_2", "agony_auto_3"), c.played(c.game.patch().played.size() - 3));
        assertEquals(0, c.innate().getStack());
        assertFalse(c.game.player.m_19880_().contains("ts_canuse"));
    }

    @Test
    void poltergeistSkill2LeapsBackWithoutFallDamage() {
        Combos c = new Combos(CSItems.POLTERGEIST);
        assertEquals(List.of("greatsword_old_auto1", "greatsword_old_auto2", "greatsword_old_auto3", "greatsword_old_auto1"), c.press(KEY_1, KEY_1, KEY_1, KEY_1));
        assertEquals(List.of("torment_dash", "torment_airslam"), c.dashAndJump());
        // KEY_3 needs one stack. With it, solar_guard plays, m_20184_().f_82480_ reads 1.2 and
        // no_fall_damage is set true, and m_6144_ is false two ticks on.
        assertEquals(List.of(), c.press(KEY_3));
        assertEquals(List.of("solar_guard"), c.stacks(1).press(KEY_3));
        assertEquals(1.2, c.game.player.m_20184_().f_82480_, 1e-9);
        assertTrue(c.game.player.getPersistentData().m_128471_("no_fall_damage"));
        c.game.tick(2);
        assertFalse(c.game.player.m_6144_());
    }

    @Test
    void frostboundSkill2ThenSolarAuto() {
        Combos c = new Combos(CSItems.FROSTBOUND);
        // The third step is antitheus_auto_2, and the fourth wraps to step one.
        assertEquals(List.of("torment_auto_1", "torment_auto_2", "antitheus_auto_2", "torment_auto_1"), c.press(KEY_1, KEY_1, KEY_1, KEY_1));
        assertEquals(List.of("ruine_auto_3", "spear_twohand_air_slash"), c.dashAndJump());
        // solar_guard from one stack leads to solar_auto_4 within 4 ticks.
        assertEquals(List.of("solar_guard"), c.stacks(1).press(KEY_3));
        c.game.tick(4);
        assertEquals(List.of("solar_guard", "solar_auto_4"), c.played(c.game.patch().played.size() - 2));
        // Right after that, KEY_4 plays nothing even with a stack set again.
        assertEquals(List.of(), c.stacks(1).press(KEY_4));
    }
}
