// Stand-in for Epic Fight 20.9's Skill: its id, and the stack and resource rules of its container.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class Skill {
    public String registryName;
    public int maxStacks;
    public float consumption;

    public void setStackSynchronize(PlayerPatch<?> patch, int value) {
        SkillContainer container = patch.containerOf(this);
        // Sends no packet, unlike Epic Fight's synchronized setter.
        container.stack = Math.max(0, Math.min(maxStacks, value));
    }

    public void setConsumptionSynchronize(PlayerPatch<?> patch, float value) {
        SkillContainer container = patch.containerOf(this);
        float resource = Math.max(0, Math.min(consumption, value));
        if (resource >= consumption && container.stack < maxStacks) {
            container.stack++;
            resource = 0;
        } else if (value == 0 && container.stack > 0) {
            container.stack--;
        }
        container.resource = resource;
    }

    public void updateContainer(SkillContainer container) {}

    /** A hit of the skill's holder: its damage charges the resource. */
    public void onDealtDamage(SkillContainer container, float damage) {
        setConsumptionSynchronize(container.getExecuter(), container.getResource() + damage);
    }

    @Override
    public String toString() {
        return registryName;
    }
}
