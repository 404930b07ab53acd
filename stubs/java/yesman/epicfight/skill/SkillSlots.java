// Stand-in for Epic Fight 20.9's SkillSlots.
package yesman.epicfight.skill;

public enum SkillSlots { WEAPON_INNATE }
