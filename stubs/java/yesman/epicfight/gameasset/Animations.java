// Stand-in for Epic Fight 20.9's Animations (the ones the mod plays).
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class Animations {
    public static StaticAnimation DAGGER_AUTO1, DAGGER_AUTO2, DAGGER_AUTO3, DAGGER_DASH, DAGGER_DUAL_AUTO1, DAGGER_DUAL_AUTO2, DAGGER_DUAL_AUTO3,
            DANCING_EDGE, EVISCERATE_FIRST, EVISCERATE_SECOND, SPEAR_TWOHAND_AIR_SLASH, SWORD_AIR_SLASH, SWORD_AUTO1, SWORD_AUTO3, SWORD_DASH,
            SWORD_DUAL_DASH, UCHIGATANA_SHEATHING_AUTO;

    static {
        StaticAnimation.fill(Animations.class, "epicfight", "biped/combat/");
    }
}
