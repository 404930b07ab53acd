// Stand-in for Celestisynth 1.3's KeresSmashAttack: released shifted before 200 ticks, a Keres smash at the player.
package com.aqutheseal.celestisynth.common.attack.keres;

import com.aqutheseal.celestisynth.common.attack.base.WeaponAttackInstance;
import com.aqutheseal.celestisynth.common.entity.skillcast.SkillCastKeresSmash;
import com.aqutheseal.celestisynth.common.registry.CSEntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class KeresSmashAttack extends WeaponAttackInstance {
    public KeresSmashAttack(Player player, ItemStack stack, int heldDuration) {
        super(player, stack, heldDuration);
    }

    public boolean getCondition() { return player.m_6144_() && heldDuration < 200; }
    public int getAttackStopTime() { return 1; }

    @Override
    public void startUsing() {
        SkillCastKeresSmash smash = CSEntityTypes.KERES_SMASH.get().m_20615_(level);
        smash.setOwnerUUID(player.m_20148_());
        smash.m_20219_(player.m_20182_());
        smash.damage = 10;
        level.m_7967_(smash);
    }
}
