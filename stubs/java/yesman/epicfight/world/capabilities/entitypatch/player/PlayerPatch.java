// Stand-in for Epic Fight 20.9's PlayerPatch: skill containers and stamina.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private final Map<SkillSlots, SkillContainer> containers = new EnumMap<>(SkillSlots.class);
    public float stamina = 15.0F;

    public PlayerPatch(T original) {
        super(original);
        for (SkillSlots slot : SkillSlots.values()) containers.put(slot, new SkillContainer(this));
    }

    public float getStamina() { return stamina; }

    /** The weapon innate slot holds the innate skill of the weapon in hand. */
    public SkillContainer getSkill(SkillSlots slot) {
        SkillContainer container = containers.get(slot);
        // Epic Fight sets this slot when the held item changes, while here each lookup refills it
        // from the main hand.
        if (slot == SkillSlots.WEAPON_INNATE) container.setSkill(WeaponCapability.innateSkill(original));
        return container;
    }

    public SkillContainer containerOf(Skill skill) {
        return containers.values().stream().filter(c -> c.getSkill() == skill).findFirst().orElseThrow();
    }

    @Override
    public void tick() {
        SkillContainer innate = getSkill(SkillSlots.WEAPON_INNATE);
        if (innate.getSkill() != null) innate.getSkill().updateContainer(innate);
    }
}
