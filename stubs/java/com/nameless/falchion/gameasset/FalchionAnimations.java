// Stand-in for Falchion's FalchionAnimations (the ones the mod plays).
package com.nameless.falchion.gameasset;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class FalchionAnimations {
    public static StaticAnimation FALCHION_AUTO1, FALCHION_AUTO2, FALCHION_AUTO3, FALCHION_FORWARD;

    static {
        StaticAnimation.fill(FalchionAnimations.class, "falchion", "biped/");
    }
}
