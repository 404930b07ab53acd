// Stand-in for Minecraft 1.20.1's CompoundTag: named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128365_(String key, Tag tag) { values.put(key, tag); }
    public void m_128350_(String key, float v) { values.put(key, v); }
    public void m_128379_(String key, boolean v) { values.put(key, v); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    /**
     * Only values put as float count here, while Minecraft also converts other numeric tags.
     */
    public float m_128457_(String key) { return values.get(key) instanceof Float f ? f : 0; }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
    public void m_128473_(String key) { values.remove(key); }
    public Tag m_128423_(String key) { return (Tag) values.get(key); }
}
