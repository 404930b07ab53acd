// Stand-in for Minecraft 1.20.1's GameRules: registered rule types, and each world's values made from them.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
    private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
    private final Map<Key<?>, Object> rules = new HashMap<>();

    public GameRules() {
        TYPES.forEach((key, type) -> rules.put(key, type.factory.get()));
    }

    /**
     * Registering the same name twice adds a second key here, while Minecraft throws on a
     * duplicate name.
     */
    public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name);
        TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_46170_(Key<T> key) { return (T) rules.get(key); }

    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public static class Key<T> {
        public final String name;

        Key(String name) {
            this.name = name;
        }
    }

    public record Type<T>(Supplier<T> factory) {}

    public enum Category { PLAYER, MOBS, MISC }

    public static class BooleanValue {
        private boolean value;

        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(() -> {
                BooleanValue v = new BooleanValue();
                v.value = defaultValue;
                return v;
            });
        }

        public boolean m_46223_() { return value; }
        public void set(boolean value) { this.value = value; }
    }
}
