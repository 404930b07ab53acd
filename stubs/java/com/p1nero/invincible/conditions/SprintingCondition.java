// Stand-in for Invincible 20.9's SprintingCondition.
package com.p1nero.invincible.conditions;

import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class SprintingCondition implements Condition<ServerPlayerPatch> {
    public boolean predicate(ServerPlayerPatch patch) {
        return patch.getOriginal().m_20142_();
    }
}
