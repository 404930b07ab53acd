// Stand-in for Epic Fight 20.9's SkillContainer: a slot's skill with its stack and resource.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillContainer {
    private final PlayerPatch<?> executer;
    Skill skill;
    int stack;
    /**
     * Keeps only the skill, stack and resource, while Epic Fight's container also tracks duration
     * and activation.
     */
    float resource;

    public SkillContainer(PlayerPatch<?> executer) {
        this.executer = executer;
    }

    public PlayerPatch<?> getExecuter() { return executer; }
    public Skill getSkill() { return skill; }
    public int getStack() { return stack; }
    public float getResource() { return resource; }

    public void setSkill(Skill skill) {
        if (this.skill != skill) {
            this.skill = skill;
            stack = 0;
            resource = 0;
        }
    }
}
