// Stand-in for Invincible 20.9's StackCondition: the weapon innate stack is within [min, max].
package com.p1nero.invincible.conditions;

import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class StackCondition implements Condition<ServerPlayerPatch> {
    private final int min, max;

    public StackCondition(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public boolean predicate(ServerPlayerPatch patch) {
        int stack = patch.getSkill(SkillSlots.WEAPON_INNATE).getStack();
        return stack >= min && stack <= max;
    }
}
