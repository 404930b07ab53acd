// Stand-in for Invincible 20.9's CooldownCondition: the combo skill's cooldown is over.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.skill.ComboBasicAttack;
import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class CooldownCondition implements Condition<ServerPlayerPatch> {
    public boolean predicate(ServerPlayerPatch patch) {
        return ComboBasicAttack.cooldown(patch.getSkill(SkillSlots.WEAPON_INNATE)) == 0;
    }
}
