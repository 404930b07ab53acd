// Stand-in for Minecraft 1.20.1's RandomSource.
package net.minecraft.util;

import java.util.Random;

/**
 * Unlike Minecraft's RandomSource, which is an interface, this stub is a class around an unseeded
 * java.util.Random.
 */
public class RandomSource {
    private final Random random = new Random();

    public float m_188501_() { return random.nextFloat(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
    public double m_188583_() { return random.nextGaussian(); }
}
