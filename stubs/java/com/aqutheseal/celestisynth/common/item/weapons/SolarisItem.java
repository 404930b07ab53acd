// Stand-in for Celestisynth 1.3's Solaris: while held in use, every 30 ticks a Solaris bomb near the player while fewer than 5 are around.
package com.aqutheseal.celestisynth.common.item.weapons;

import com.aqutheseal.celestisynth.common.entity.base.CSEffectEntity;
import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import com.aqutheseal.celestisynth.common.registry.CSVisualTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SolarisItem extends SkilledSwordItem {
    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        if (level.m_5776_() || (m_8105_(stack) - remainingUseDuration) % 30 != 0) return;
        long bombs = level.m_45976_(CSEffectEntity.class, entity.m_20191_().m_82400_(8)).stream()
                .filter(e -> e.visualType == CSVisualTypes.SOLARIS_BOMB.get()).count();
        if (bombs < 5) {
            CSEffectEntity.createInstance(entity, null, CSVisualTypes.SOLARIS_BOMB.get(), level.f_46441_.m_188583_() * 3, 1, level.f_46441_.m_188583_() * 3);
        }
    }
}
