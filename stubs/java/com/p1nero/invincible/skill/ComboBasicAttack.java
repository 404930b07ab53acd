// Stand-in for Invincible 20.9's ComboBasicAttack: runs its combo tree on key presses, with one cooldown and the playing node's timed events.
package com.p1nero.invincible.skill;

import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.skill.api.ComboNode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class ComboBasicAttack extends Skill {
    private final Map<SkillContainer, State> states = new WeakHashMap<>();
    private final ComboNode root;

    private static class State {
        ComboNode current, playing;
        int cooldown, idleTicks, playingTicks;
        final List<TimeStampedEvent> fired = new ArrayList<>();
    }

    public ComboBasicAttack(Builder builder) {
        root = builder.combo;
    }

    public static Builder createComboBasicAttack() {
        return new Builder();
    }

    public static class Builder {
        ComboNode combo;

        public Builder setCombo(ComboNode combo) { this.combo = combo; return this; }
        public Builder setShouldDrawGui(boolean draw) { return this; }
    }

    private State state(SkillContainer container) {
        return states.computeIfAbsent(container, c -> {
            State s = new State();
            s.current = root;
            return s;
        });
    }

    public static int cooldown(SkillContainer container) {
        State state = container.getSkill() instanceof ComboBasicAttack combo ? combo.states.get(container) : null;
        return state == null ? 0 : state.cooldown;
    }

    /** A key press on the server. */
    public void press(SkillContainer container, ComboNode.ComboType key) {
        ServerPlayerPatch patch = (ServerPlayerPatch) container.getExecuter();
        State state = state(container);
        ComboNode next = state.current.children.get(key);
        if (next == null) {
            state.current = root;
            return;
        }
        ComboNode chosen = next;
        if (!next.conditionAnimations.isEmpty()) {
            chosen = next.conditionAnimations.stream().sorted(Comparator.comparingInt((ComboNode n) -> -n.priority))
                    .filter(n -> n.conditionsHold(patch)).findFirst().orElse(null);
        } else if (!next.conditionsHold(patch)) {
            chosen = null;
        }
        if (chosen == null) return;
        patch.playAnimationSynchronized(chosen.animation.get(), chosen.convertTime);
        state.current = !chosen.children.isEmpty() ? chosen : !next.children.isEmpty() ? next : root;
        if (chosen.cooldown > 0) state.cooldown = chosen.cooldown;
        state.idleTicks = 0;
        state.playing = chosen;
        state.playingTicks = 0;
        state.fired.clear();
        fireEvents(state, patch);
    }

    private static void fireEvents(State state, ServerPlayerPatch patch) {
        for (TimeStampedEvent event : new ArrayList<>(state.playing.timeEvents)) {
            if (!state.fired.contains(event) && event.time() <= state.playingTicks * 0.05F + 1.0E-4F) {
                state.fired.add(event);
                event.event().accept(patch);
            }
        }
    }

    @Override
    public void updateContainer(SkillContainer container) {
        State state = state(container);
        if (state.cooldown > 0) state.cooldown--;
        if (++state.idleTicks >= 16) state.current = root;
        if (state.playing != null) {
            state.playingTicks++;
            fireEvents(state, (ServerPlayerPatch) container.getExecuter());
        }
    }

    @Override
    public void onDealtDamage(SkillContainer container, float damage) {
        State state = state(container);
        if (state.playing == null || !state.playing.notCharge) super.onDealtDamage(container, damage);
    }
}
