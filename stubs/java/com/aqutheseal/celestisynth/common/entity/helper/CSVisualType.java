// Stand-in for Celestisynth 1.3's CSVisualType: a kind of visual effect.
package com.aqutheseal.celestisynth.common.entity.helper;

public record CSVisualType(String name, int lifespan) {}
