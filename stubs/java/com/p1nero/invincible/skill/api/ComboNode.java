// Stand-in for Invincible 20.9's ComboNode: a node of a combo tree, its animation, conditions, settings, timed events and children per key.
package com.p1nero.invincible.skill.api;

import com.p1nero.invincible.api.events.TimeStampedEvent;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class ComboNode {
    public final Supplier<StaticAnimation> animation;
    public final Map<ComboType, ComboNode> children = new EnumMap<>(ComboType.class);
    public final List<ComboNode> conditionAnimations = new ArrayList<>();
    public final List<Condition<? super ServerPlayerPatch>> conditions = new ArrayList<>();
    public final List<TimeStampedEvent> timeEvents = new ArrayList<>();
    public int priority, cooldown;
    public float convertTime;
    public boolean notCharge, canBeInterrupt = true;

    private ComboNode(Supplier<StaticAnimation> animation) {
        this.animation = animation;
    }

    public static ComboNode create() { return new ComboNode(null); }
    public static ComboNode createNode(Supplier<StaticAnimation> animation) { return new ComboNode(animation); }

    public ComboNode key1(ComboNode child) { return key(ComboType.KEY_1, child); }
    public ComboNode key3(ComboNode child) { return key(ComboType.KEY_3, child); }
    public ComboNode key4(ComboNode child) { return key(ComboType.KEY_4, child); }

    public ComboNode key(ComboType type, ComboNode child) {
        children.put(type, child);
        return this;
    }

    public ComboNode addConditionAnimation(ComboNode node) { conditionAnimations.add(node); return this; }
    public ComboNode addCondition(Condition<? super ServerPlayerPatch> condition) { conditions.add(condition); return this; }
    public ComboNode addTimeEvent(TimeStampedEvent event) { timeEvents.add(event); return this; }
    public ComboNode setPriority(int priority) { this.priority = priority; return this; }
    public ComboNode setCooldown(int cooldown) { this.cooldown = cooldown; return this; }
    public ComboNode setConvertTime(float convertTime) { this.convertTime = convertTime; return this; }
    public ComboNode setNotCharge(boolean notCharge) { this.notCharge = notCharge; return this; }
    public ComboNode setCanBeInterrupt(boolean canBeInterrupt) { this.canBeInterrupt = canBeInterrupt; return this; }

    public boolean conditionsHold(ServerPlayerPatch patch) {
        return conditions.stream().allMatch(c -> c.predicate(patch));
    }

    /** KEY_1 left mouse, KEY_2 right mouse, KEY_3 and KEY_4 the mouse side buttons 4 and 5. */
    public enum ComboType { KEY_1, KEY_2, KEY_3, KEY_4 }
}
