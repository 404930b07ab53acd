// Stand-in for Epic Fight 20.9's EpicFightCapabilities: one patch per living entity, made when first asked for.
package yesman.epicfight.world.capabilities;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class EpicFightCapabilities {
    private static final Map<Entity, LivingEntityPatch<?>> PATCHES = new WeakHashMap<>();

    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        if (!(entity instanceof LivingEntity living)) return null;
        // Patches are made on demand here for any living entity, while Epic Fight attaches them as
        // capabilities when entities are built.
        Object patch = PATCHES.computeIfAbsent(entity, e -> e instanceof ServerPlayer sp ? new ServerPlayerPatch(sp)
                : e instanceof Player p ? new PlayerPatch<>(p) : new LivingEntityPatch<>(living));
        return type.isInstance(patch) ? type.cast(patch) : null;
    }
}
