// Stand-in for Celestisynth 1.3's KeresRendAttack: released after 200 ticks, throws a Keres Rend.
package com.aqutheseal.celestisynth.common.attack.keres;

import com.aqutheseal.celestisynth.common.attack.base.WeaponAttackInstance;
import com.aqutheseal.celestisynth.common.entity.projectile.KeresRend;
import com.aqutheseal.celestisynth.common.registry.CSEntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class KeresRendAttack extends WeaponAttackInstance {
    public KeresRendAttack(Player player, ItemStack stack, int heldDuration) {
        super(player, stack, heldDuration);
    }

    public boolean getCondition() { return heldDuration >= 200; }
    public int getAttackStopTime() { return 1; }

    @Override
    public void startUsing() {
        KeresRend rend = new KeresRend(CSEntityTypes.KERES_REND.get(), player, level);
        Vec3 look = player.m_20154_();
        rend.baseDamage = 12;
        rend.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.5F, 0);
        level.m_7967_(rend);
    }
}
