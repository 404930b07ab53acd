// Stand-in for Epic Fight 20.9's LivingEntityPatch: keeps the animations played, the latest last.
package yesman.epicfight.world.capabilities.entitypatch;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class LivingEntityPatch<T extends LivingEntity> {
    protected final T original;
    public final List<StaticAnimation> played = new ArrayList<>();

    public LivingEntityPatch(T original) {
        this.original = original;
    }

    public T getOriginal() { return original; }

    /**
     * The animation is only recorded and convertTime is ignored, while Epic Fight plays it and
     * syncs it to clients.
     */
    public void playAnimationSynchronized(StaticAnimation animation, float convertTime) {
        played.add(animation);
    }

    public void tick() {}
}
