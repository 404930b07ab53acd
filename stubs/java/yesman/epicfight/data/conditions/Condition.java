// Stand-in for Epic Fight 20.9's Condition.
package yesman.epicfight.data.conditions;

public interface Condition<T> {
    boolean predicate(T target);
}
