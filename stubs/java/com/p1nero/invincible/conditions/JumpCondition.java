// Stand-in for Invincible 20.9's JumpCondition: rising in a jump (the stand-in world has no water).
package com.p1nero.invincible.conditions;

import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class JumpCondition implements Condition<ServerPlayerPatch> {
    public boolean predicate(ServerPlayerPatch patch) {
        return !patch.getOriginal().m_20096_() && patch.getOriginal().m_20184_().f_82480_ > 0.05;
    }
}
