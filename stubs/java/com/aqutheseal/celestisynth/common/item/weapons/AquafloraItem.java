// Stand-in for Celestisynth 1.3's Aquaflora: not held in use; its attack (Slash Frenzy) is chosen on use.
package com.aqutheseal.celestisynth.common.item.weapons;

import com.aqutheseal.celestisynth.common.attack.aquaflora.AquafloraSlashFrenzyAttack;
import com.aqutheseal.celestisynth.common.attack.base.WeaponAttackInstance;
import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import java.util.List;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AquafloraItem extends SkilledSwordItem {
    @Override
    public List<WeaponAttackInstance> getPossibleAttacks(Player player, ItemStack stack, int useDuration) {
        return List.of(new AquafloraSlashFrenzyAttack(player, stack));
    }

    @Override
    public int m_8105_(ItemStack stack) { return 0; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        return startAttack(player, stack, 0) ? InteractionResultHolder.m_19090_(stack) : InteractionResultHolder.m_19098_(stack);
    }
}
