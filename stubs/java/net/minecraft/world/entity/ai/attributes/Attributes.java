// Stand-in for Minecraft 1.20.1's Attributes (the one the mod uses).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 2.0);
}
