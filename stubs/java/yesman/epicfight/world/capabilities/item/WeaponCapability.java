// Stand-in for Epic Fight 20.9's weapon capabilities, read from data/<ns>/capabilities/weapons/ on the class path as Epic Fight reads them.
package yesman.epicfight.world.capabilities.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.registries.ForgeRegistries;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;

public record WeaponCapability(String category, JsonObject type) {
    /**
     * Entries stay for the life of the JVM, while Epic Fight rebuilds capabilities when data packs
     * reload.
     */
    private static final Map<Item, Optional<WeaponCapability>> CACHE = new HashMap<>();

    public static WeaponCapability of(ItemStack stack) {
        return stack.m_41619_() ? null : CACHE.computeIfAbsent(stack.m_41720_(), WeaponCapability::load).orElse(null);
    }

    private static Optional<WeaponCapability> load(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        JsonObject itemFile = id == null ? null : read(id, "capabilities/weapons/");
        if (itemFile == null) return Optional.empty();
        // Every type is read as a JSON file here, while Epic Fight also has preset types built in
        // code.
        JsonObject type = read(new ResourceLocation(itemFile.get("type").getAsString()), "capabilities/weapons/types/");
        return Optional.of(new WeaponCapability(type.get("category").getAsString(), type));
    }

    public static JsonObject read(ResourceLocation id, String folder) {
        InputStream in = WeaponCapability.class.getResourceAsStream("/data/" + id.namespace() + "/" + folder + id.path() + ".json");
        if (in == null) return null;
        try (InputStreamReader reader = new InputStreamReader(in)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public UseAnim useAnimation() {
        return "sword".equals(category) ? UseAnim.BLOCK : UseAnim.NONE;
    }

    /** The style of the first case whose conditions all hold, else the default one. */
    public String style(LivingEntity entity) {
        JsonObject styles = type.getAsJsonObject("styles");
        if (styles.has("cases")) {
            for (JsonElement c : styles.getAsJsonArray("cases")) {
                boolean holds = true;
                for (JsonElement condition : c.getAsJsonObject().getAsJsonArray("conditions")) {
                    WeaponCapability offhand = of(entity.m_21206_());
                    // Each condition is read as an offhand category match and its predicate key is
                    // ignored, while Epic Fight supports other condition types.
                    holds &= offhand != null && offhand.category.equals(condition.getAsJsonObject().get("category").getAsString());
                }
                if (holds) return c.getAsJsonObject().get("style").getAsString();
            }
        }
        return styles.get("default").getAsString();
    }

    public static Skill innateSkill(LivingEntity entity) {
        WeaponCapability capability = of(entity.m_21205_());
        if (capability == null) return null;
        JsonElement skill = capability.type.getAsJsonObject("innate_skills").get(capability.style(entity));
        return skill == null ? null : SkillBuildEvent.SKILLS.get(skill.getAsString());
    }
}
