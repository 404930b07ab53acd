// Stand-in for Minecraft 1.20.1's AttributeMap: base values and modifiers of an entity's attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeMap {
    private final Map<Attribute, Double> bases = new HashMap<>();
    private final Map<Attribute, Map<UUID, AttributeModifier>> modifiers = new HashMap<>();

    public void setBase(Attribute attribute, double value) { bases.put(attribute, value); }
    public void add(Attribute attribute, AttributeModifier modifier) { modifiers.computeIfAbsent(attribute, a -> new HashMap<>()).put(modifier.id(), modifier); }
    public void remove(Attribute attribute, UUID id) { modifiers.getOrDefault(attribute, Map.of()).remove(id); }

    /**
     * An attribute with no base set falls back to its default here and the result is not clamped
     * to a range, unlike Minecraft.
     */
    public double m_22181_(Attribute attribute) {
        double base = bases.getOrDefault(attribute, attribute.defaultValue()), multiplyBase = 1, multiplyTotal = 1;
        for (AttributeModifier m : modifiers.getOrDefault(attribute, Map.of()).values()) {
            switch (m.operation()) {
                case ADDITION -> base += m.amount();
                case MULTIPLY_BASE -> multiplyBase += m.amount();
                case MULTIPLY_TOTAL -> multiplyTotal *= 1 + m.amount();
            }
        }
        return base * multiplyBase * multiplyTotal;
    }
}
