// Stand-in for Epic Fight 20.9's StaticAnimation: an animation id.
package yesman.epicfight.api.animation.types;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public record StaticAnimation(String id) {
    public static final Map<String, StaticAnimation> BY_ID = new HashMap<>();

    /** Makes the animations of an animation holder class, each named after its field. */
    public static void fill(Class<?> holder, String namespace, String folder) {
        for (Field field : holder.getFields()) {
            StaticAnimation animation = new StaticAnimation(namespace + ":" + folder + field.getName().toLowerCase());
            BY_ID.put(animation.id, animation);
            try {
                field.set(null, animation);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public String toString() {
        return id;
    }
}
