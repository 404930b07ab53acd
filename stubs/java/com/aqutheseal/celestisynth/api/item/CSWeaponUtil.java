// Stand-in for Celestisynth 1.3's CSWeaponUtil: helpers its weapons and attacks share.
package com.aqutheseal.celestisynth.api.item;

import com.aqutheseal.celestisynth.api.mixin.PlayerMixinSupport;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public interface CSWeaponUtil {
    default void chantMessage(Entity entity, String id, int time, int color) {
        if (entity.m_9236_().m_5776_() && entity instanceof PlayerMixinSupport player) {
            player.setChantMark(-time);
            player.setChantColor(color);
            player.setChantMessage("chant.celestisynth." + id);
        }
    }

    default List<Entity> iterateEntities(Level level, AABB box) {
        return level.m_45933_(null, box);
    }

    default AABB createAABB(Vec3i pos, double range) {
        return new AABB(pos.m_123341_() - range, pos.m_123342_() - range, pos.m_123343_() - range,
                pos.m_123341_() + range, pos.m_123342_() + range, pos.m_123343_() + range);
    }

    default void setCameraAngle(Player player, int angle) {
        if (player.m_9236_().m_5776_()) Minecraft.m_91087_().cameraType = angle;
    }

    default List<LivingEntity> getEntitiesInLine(Player player, double range) {
        Set<LivingEntity> found = new LinkedHashSet<>();
        for (double d = 0; d <= range; d += 0.5) {
            Vec3 p = player.m_146892_().m_82549_(player.m_20154_().m_82490_(d));
            found.addAll(player.m_9236_().m_45976_(LivingEntity.class, new AABB(p.f_82479_, p.f_82480_, p.f_82481_, p.f_82479_, p.f_82480_, p.f_82481_).m_82400_(0.5)));
        }
        found.remove(player);
        return List.copyOf(found);
    }
}
