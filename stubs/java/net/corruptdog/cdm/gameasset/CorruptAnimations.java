// Stand-in for CDM's CorruptAnimations (the ones the mod plays).
package net.corruptdog.cdm.gameasset;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class CorruptAnimations {
    public static StaticAnimation GREATSWORD_OLD_AUTO1, GREATSWORD_OLD_AUTO2, GREATSWORD_OLD_AUTO3, LETHAL_SLICING_ONCE, LETHAL_SLICING_START,
            LETHAL_SLICING_TWICE, TACHI_GUARD, TACHI_TWOHAND_AUTO_1, TACHI_TWOHAND_AUTO_2, TACHI_TWOHAND_AUTO_3;

    static {
        StaticAnimation.fill(CorruptAnimations.class, "cdmoveset", "biped/");
    }
}
