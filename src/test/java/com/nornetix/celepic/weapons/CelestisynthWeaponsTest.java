/*
 * Checks how using a weapon fits with Epic Fight and with each weapon's own timing. Use durations
 * keep the item's values. Frostbound and Solaris effects appear only in a tick window unless the
 * player has ts_canuse. csController data is stored only on Celestisynth items, and the Rainfall
 * Serenity bow's shift skill depends on which effects are active. using starts a game with a
 * weapon held and in use for some ticks, and effects counts visual entities of one type near the
 * player.
 */
package com.nornetix.celepic.weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aqutheseal.celestisynth.api.item.CSArmorItem;
import com.aqutheseal.celestisynth.common.entity.base.CSEffectEntity;
import com.aqutheseal.celestisynth.common.entity.helper.CSVisualType;
import com.aqutheseal.celestisynth.common.registry.CSItems;
import com.aqutheseal.celestisynth.common.registry.CSVisualTypes;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Game;

class CelestisynthWeaponsTest {
    /**
     * Puts the weapon in MAIN_HAND, calls m_6672_ for that hand, then ticks the given count, where
     * 0 means no ticks.
     */
    static Game using(RegistryObject<Item> weapon, int ticks) {
        Game game = Game.start();
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(weapon.get()));
        game.player.m_6672_(InteractionHand.MAIN_HAND);
        game.tick(ticks);
        return game;
    }

    /**
     * Counts the CSEffectEntity instances in the margin-40 region whose visualType is exactly the
     * given type.
     */
    static long effects(Game game, RegistryObject<CSVisualType> type) {
        return game.level.m_45976_(CSEffectEntity.class, game.player.m_20191_().m_82400_(40)).stream().filter(e -> e.visualType == type.get()).count();
    }

    @Test
    void epicFightLeavesTheUseDurationOfTheFourWeaponsAlone() {
        // Four weapons report 72000 from m_21212_ right after use starts.
        for (RegistryObject<Item> weapon : List.of(CSItems.BREEZEBREAKER, CSItems.SOLARIS, CSItems.KERES, CSItems.FROSTBOUND)) {
            assertEquals(72000, using(weapon, 0).player.m_21212_());
        }
        // Crescentia reports Integer.MAX_VALUE instead.
        assertEquals(Integer.MAX_VALUE, using(CSItems.CRESCENTIA, 0).player.m_21212_());
        // A Start event for the empty stack keeps its duration of 5 after posting.
        LivingEntityUseItemEvent.Start empty = new LivingEntityUseItemEvent.Start(Game.start().player, ItemStack.f_41583_, 5);
        MinecraftForge.EVENT_BUS.post(empty);
        assertEquals(5, empty.getDuration());
    }

    @Test
    void frostboundAndSolarisActOnlyBetween40And200TicksUnlessTsCanuse() {
        Game frostbound = using(CSItems.FROSTBOUND, 0);
        LivingEntity mob = new LivingEntity(null, frostbound.level);
        mob.m_20219_(new Vec3(0, 0, 10));
        frostbound.level.m_7967_(mob);
        // Frostbound shows no shard through tick 40 and one at tick 41.
        frostbound.tick(40);
        assertEquals(0, effects(frostbound, CSVisualTypes.FROSTBOUND_SHARD));
        frostbound.tick(1);
        assertEquals(1, effects(frostbound, CSVisualTypes.FROSTBOUND_SHARD));
        // By tick 231, past 200, no shard remains. Adding ts_canuse brings one back within 10
        // ticks.
        frostbound.tick(190);
        assertEquals(0, effects(frostbound, CSVisualTypes.FROSTBOUND_SHARD));
        frostbound.player.m_20049_("ts_canuse");
        frostbound.tick(10);
        assertEquals(1, effects(frostbound, CSVisualTypes.FROSTBOUND_SHARD));
        // Solaris in use for 61 ticks shows one SOLARIS_BOMB.
        assertEquals(1, effects(using(CSItems.SOLARIS, 61), CSVisualTypes.SOLARIS_BOMB));
    }

    @Test
    void csControllerLandsOnlyOnCelestisynthWeaponsAndArmour() {
        ItemStack plain = new ItemStack(new Item());
        // On a plain item, m_41698_("csController") still answers a compound but leaves m_41783_
        // null, while another key such as other is stored.
        CompoundTag controller = plain.m_41698_("csController");
        assertTrue(controller != null && plain.m_41783_() == null);
        plain.m_41698_("other");
        assertTrue(plain.m_41783_().m_128441_("other") && !plain.m_41783_().m_128441_("csController"));
        // On CSArmorItem and Keres, the csController compound is stored and equals the entry
        // m_41783_ holds.
        for (Item item : List.of(new CSArmorItem(), CSItems.KERES.get())) {
            ItemStack stack = new ItemStack(item);
            assertEquals(stack.m_41698_("csController"), stack.m_41783_().m_128423_("csController"));
        }
    }

    @Test
    void rainfallSerenityShiftSkillRunsOnlyWithoutSpeedOrInvisibility() {
        Game game = Game.start();
        ItemStack bow = new ItemStack(CSItems.RAINFALL_SERENITY.get());
        game.player.m_21008_(InteractionHand.MAIN_HAND, bow);
        assertEquals(UseAnim.BOW, bow.m_41720_().m_6164_(bow));
        // A plain use answers CONSUME.
        assertEquals(InteractionResult.CONSUME, bow.m_41682_(game.level, game.player, InteractionHand.MAIN_HAND).result());
        // After m_5810_ and m_20260_(true), use answers SUCCESS, grants MobEffects.f_19596_ and
        // f_19609_, and m_36335_ reports the item.
        game.player.m_5810_();
        game.player.m_20260_(true);
        assertEquals(InteractionResult.SUCCESS, bow.m_41682_(game.level, game.player, InteractionHand.MAIN_HAND).result());
        assertTrue(game.player.m_21023_(MobEffects.f_19596_) && game.player.m_21023_(MobEffects.f_19609_) && game.player.m_36335_().m_41519_(bow.m_41720_()));
        // With f_19596_ removed but f_19609_ kept, use answers FAIL and does not grant f_19596_
        // again. After 100 ticks it succeeds once more.
        game.player.m_21195_(MobEffects.f_19596_);
        assertEquals(InteractionResult.FAIL, bow.m_41682_(game.level, game.player, InteractionHand.MAIN_HAND).result());
        assertNull(game.player.m_21124_(MobEffects.f_19596_));
        game.tick(100);
        assertEquals(InteractionResult.SUCCESS, bow.m_41682_(game.level, game.player, InteractionHand.MAIN_HAND).result());
    }
}
