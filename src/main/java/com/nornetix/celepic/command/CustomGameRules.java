package com.nornetix.celepic.command;

import net.minecraft.world.level.GameRules;

/**
 * Holds the mod's game rule keys; each key is created when the class initialises.
 */
public class CustomGameRules {
    /**
     * A fresh world reads this rule as false, as the mod test checks.
     */
    public static final GameRules.Key<GameRules.BooleanValue> KERESBREAK =
            GameRules.m_46189_("keresBreak", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));

    // Touching the class registers the rules before any world's rules are made.
    public static void register() {
    }
}
