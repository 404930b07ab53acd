// Stand-in for Epic Fight 20.9's CustomCondition: a condition given as a function.
package yesman.epicfight.data.conditions.entity;

import java.util.function.Function;
import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CustomCondition implements Condition<LivingEntityPatch<?>> {
    private final Function<LivingEntityPatch<?>, Boolean> predicate;

    public CustomCondition(Function<LivingEntityPatch<?>, Boolean> predicate) {
        this.predicate = predicate;
    }

    public boolean predicate(LivingEntityPatch<?> target) {
        return predicate.apply(target);
    }
}
