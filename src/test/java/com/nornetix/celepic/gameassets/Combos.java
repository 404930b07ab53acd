/*
 * Wraps a started Game whose player holds one weapon, and turns key presses, dashes and jumps into
 * lists of animation names. Each list is the tail of the patch's played list from its size before
 * the action. Callers can therefore slice the same list by index with played.
 */
package com.nornetix.celepic.gameassets;

import static com.p1nero.invincible.skill.api.ComboNode.ComboType.KEY_1;

import com.p1nero.invincible.skill.api.ComboNode;
import java.util.List;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import standin.Game;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;

/** A world whose player holds a weapon and presses combo keys. */
class Combos {
    /**
     * Started per instance before the constructor body runs, so the weapon goes to this instance's
     * player.
     */
    final Game game = Game.start();

    Combos(RegistryObject<Item> weapon) {
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(weapon.get()));
    }

    /** A mob with 100 health standing at x, z. */
    static LivingEntity mob(Game game, double x, double z) {
        // Built with a null type straight against the level, given 100 and placed at height 0,
        // then added to the level.
        LivingEntity mob = new LivingEntity(null, game.level);
        mob.m_21153_(100);
        mob.m_20219_(new Vec3(x, 0, z));
        game.level.m_7967_(mob);
        return mob;
    }

    SkillContainer innate() {
        return game.patch().getSkill(SkillSlots.WEAPON_INNATE);
    }

    Combos stacks(int stacks) {
        // Sets the innate skill's stacks on the patch and returns this, so a press can chain, as
        // in c.stacks(2).press(KEY_4).
        innate().getSkill().setStackSynchronize(game.patch(), stacks);
        return this;
    }

    /** Presses the keys and answers the animations they played, by name. */
    List<String> press(ComboNode.ComboType... keys) {
        // The size before pressing marks where this call's animations start, so animations
        // recorded before the call are left out.
        int before = game.patch().played.size();
        for (ComboNode.ComboType key : keys) game.press(key);
        return played(before);
    }

    List<String> played(int from) {
        // Keeps the text after the last '/' of each id, or the whole id if it has none. from is an
        // index, so played(size - 2) answers the last two.
        return game.patch().played.subList(from, game.patch().played.size()).stream().map(a -> a.id().substring(a.id().lastIndexOf('/') + 1)).toList();
    }

    List<String> dash() {
        // The m_6858_ flag is set only for this one press and cleared after it, so later presses
        // don't carry it.
        game.player.m_6858_(true);
        List<String> dash = press(KEY_1);
        game.player.m_6858_(false);
        return dash;
    }

    /** KEY_1 while rising in a jump; the player lands again. */
    List<String> jump() {
        // Before KEY_1 the player gets m_6853_(false) and a motion of 0.4 on y. Both are reset to
        // true and zero after the press, so the next press starts from the usual state.
        game.player.m_6853_(false);
        game.player.m_20334_(0, 0.4, 0);
        List<String> jump = press(KEY_1);
        game.player.m_6853_(true);
        game.player.m_20334_(0, 0, 0);
        return jump;
    }

    List<String> dashAndJump() {
        // Runs dash then jump and keeps only the first animation of each. Extra animations are
        // dropped, and an empty result from either throws.
        return List.of(dash().get(0), jump().get(0));
    }
}
