// Stand-in for Celestisynth 1.3's Keres: held use costs health every 30 ticks (15 past 200); shifting shows Keres ash; Slash, Rend or Smash on release.
package com.aqutheseal.celestisynth.common.item.weapons;

import com.aqutheseal.celestisynth.common.attack.base.WeaponAttackInstance;
import com.aqutheseal.celestisynth.common.attack.keres.KeresRendAttack;
import com.aqutheseal.celestisynth.common.attack.keres.KeresSlashAttack;
import com.aqutheseal.celestisynth.common.attack.keres.KeresSmashAttack;
import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import com.aqutheseal.celestisynth.common.registry.CSParticleTypes;
import com.aqutheseal.celestisynth.common.registry.CSSoundEvents;
import com.aqutheseal.celestisynth.util.ParticleUtil;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class KeresItem extends SkilledSwordItem {
    @Override
    public List<WeaponAttackInstance> getPossibleAttacks(Player player, ItemStack stack, int useDuration) {
        return List.of(new KeresSlashAttack(player, stack, useDuration), new KeresRendAttack(player, stack, useDuration), new KeresSmashAttack(player, stack, useDuration));
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        int dur = m_8105_(stack) - remainingUseDuration;
        if (dur > 0 && dur % (dur > 200 ? 15 : 30) == 0) {
            entity.m_21153_(entity.m_21223_() - 1);
            sacrificeEffect(level, entity, dur);
        }
        if (entity instanceof Player player && player.m_6144_() && dur < 200) {
            ParticleUtil.sendParticle(level, CSParticleTypes.KERES_ASH.get(), player.m_20182_(), Vec3.f_82478_);
        }
    }

    public void sacrificeEffect(Level level, LivingEntity entity, int dur) {
        entity.m_5496_(CSSoundEvents.HEARTBEAT.get(), 1.0F, 1.0F);
    }
}
