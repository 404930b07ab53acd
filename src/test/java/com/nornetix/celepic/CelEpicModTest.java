/*
 * Checks mod start-up as a whole. Constructing mods and loading registries yields three celepic
 * mob effects and eight combo skills. A new world reads false for KERESBREAK, and 15 mixins apply
 * from celepic.mixins.json. Client drawing starts only once client setup has run.
 */
package com.nornetix.celepic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aqutheseal.celestisynth.common.registry.CSItems;
import com.nornetix.celepic.command.CustomGameRules;
import java.util.List;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Game;
import standin.mixin.MixinAgent;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;

class CelEpicModTest {
    @Test
    void loadingRegistersEffectsSkillsRuleAndMixinsAndClientEventsListenOnlyAfterClientSetup() throws Exception {
        Game.constructMods();
        Game.loadRegistries();
        assertEquals("[celepic:attack_boost, celepic:keres_one, celepic:auto_attack]", ForgeRegistries.MOB_EFFECTS.getKeys().toString());
        // The ids are compared as a List after the "celepic:" prefix is cut, so both the count and
        // the order of skills count.
        assertEquals(List.of("crescentia_combo", "solaris_combo", "keres_combo", "breezebreaker_combo", "poltergeist_combo", "frostbound_combo",
                "aquaflora_combo", "aquaflora_combo2"), SkillBuildEvent.SKILLS.keySet().stream().map(id -> id.substring("celepic:".length())).toList());
        Game game = new Game();
        assertFalse(game.level.m_46469_().m_46207_(CustomGameRules.KERESBREAK));
        assertEquals(15, MixinAgent.applied("celepic.mixins.json").size());

        ItemStack aquaflora = new ItemStack(CSItems.AQUAFLORA.get());
        aquaflora.m_41698_("csController").m_128379_("cs.checkPassiveIfBlooming", true);
        game.localPlayer.m_21008_(InteractionHand.MAIN_HAND, aquaflora);
        // The same blooming Aquaflora draws nothing before Game.clientSetup and one blit after it,
        // so client listeners must be registered only in client setup.
        assertTrue(game.renderFrame().blits.isEmpty());
        Game.clientSetup();
        assertEquals(1, game.renderFrame().blits.size());
    }
}
