/*
 * Returns living entities other than the player inside a cone from the eye along the look
 * direction. The cone uses the given full angle and radius, with candidates taken from the
 * bounding box inflated by the radius.
 */
package com.nornetix.celepic.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SectorDetectionUtil {

    public static List<LivingEntity> getEntitiesInSector(Player player, double radius, float angle) {
        // 获取玩家眼睛位置和视角方向
        Vec3 playerPos = player.m_146892_();
        Vec3 playerLook = player.m_20154_().m_82541_();

        // 创建列表存储在扇形区域内的实体
        List<LivingEntity> entitiesInArea = new ArrayList<>();

        // 检测玩家周围的实体
        AABB searchArea = player.m_20191_().m_82400_(radius);

        for (LivingEntity entity : player.m_9236_().m_45976_(LivingEntity.class, searchArea)) {
            if (entity == player) continue;  // 排除自身

            // 获取实体相对于玩家的方向
            Vec3 entityPos = entity.m_20182_();
            Vec3 toEntity = entityPos.m_82546_(playerPos).m_82541_();

            // 计算实体和视角方向之间的夹角
            double dotProduct = playerLook.m_82526_(toEntity);
            // Both vectors are unit length, so acos of their dot product is the angle. With angle
            // 90, an entity 60° off-axis fails the 45° limit. A dot that rounds past 1 gives NaN,
            // which fails the check.
            double angleToEntity = Math.toDegrees(Math.acos(dotProduct));  // 计算夹角

            // 如果实体在指定角度范围内，并且在指定距离内
            if (angleToEntity <= angle / 2 && playerPos.m_82554_(entity.m_20182_()) <= radius) {
                entitiesInArea.add(entity);
            }
        }

        return entitiesInArea;
    }
}
