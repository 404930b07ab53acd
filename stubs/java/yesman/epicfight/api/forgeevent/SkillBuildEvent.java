// Stand-in for Epic Fight 20.9's SkillBuildEvent: builds and names mods' skills, reading their parameters from data/<ns>/skill_parameters/.
package yesman.epicfight.api.forgeevent;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

public class SkillBuildEvent extends Event {
    public static final Map<String, Skill> SKILLS = new LinkedHashMap<>();

    public ModRegistryWorker createRegistryWorker(String modid) {
        return new ModRegistryWorker(modid);
    }

    public static class ModRegistryWorker {
        private final String modid;

        ModRegistryWorker(String modid) {
            this.modid = modid;
        }

        public <B, T extends Skill> T build(String name, Function<B, T> constructor, B builder) {
            T skill = constructor.apply(builder);
            skill.registryName = modid + ":" + name;
            JsonObject parameters = WeaponCapability.read(new ResourceLocation(modid, name), "skill_parameters/");
            if (parameters != null) {
                skill.consumption = parameters.get("consumption").getAsFloat();
                skill.maxStacks = parameters.get("max_stacks").getAsInt();
            }
            SKILLS.put(skill.registryName, skill);
            return skill;
        }
    }
}
