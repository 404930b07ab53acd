// Stand-in for Celestisynth 1.3's Frostbound: while held in use, every 10 ticks a shard at a visible living entity within 36.
package com.aqutheseal.celestisynth.common.item.weapons;

import com.aqutheseal.celestisynth.common.entity.base.CSEffectEntity;
import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import com.aqutheseal.celestisynth.common.registry.CSVisualTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FrostboundItem extends SkilledSwordItem {
    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        if (level.m_5776_() || (m_8105_(stack) - remainingUseDuration) % 10 != 0) return;
        level.m_45976_(LivingEntity.class, entity.m_20191_().m_82400_(36)).stream()
                .filter(target -> target != entity && entity.m_142582_(target)).findFirst()
                .ifPresent(target -> CSEffectEntity.createInstance(entity, target, CSVisualTypes.FROSTBOUND_SHARD.get(), 0, 1, 0));
    }
}
