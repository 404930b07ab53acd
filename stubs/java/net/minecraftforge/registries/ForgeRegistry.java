// Stand-in for Forge 47's registry: ids to values.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    public void register(ResourceLocation id, T value) { values.put(id, value); }
    /**
     * Unknown ids give null, where Forge's defaulted registries give their default.
     */
    public T getValue(ResourceLocation id) { return values.get(id); }
    public Set<ResourceLocation> getKeys() { return values.keySet(); }

    public ResourceLocation getKey(T value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
