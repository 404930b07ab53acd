// Stand-in for Celestisynth 1.3's AquafloraSlashFrenzyAttack: used while blooming and not crouching; a camera rises above the player while it lasts.
package com.aqutheseal.celestisynth.common.attack.aquaflora;

import com.aqutheseal.celestisynth.common.attack.base.WeaponAttackInstance;
import com.aqutheseal.celestisynth.common.entity.skillcast.SkillCastAquafloraCamera;
import com.aqutheseal.celestisynth.common.registry.CSEntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AquafloraSlashFrenzyAttack extends WeaponAttackInstance {
    public AquafloraSlashFrenzyAttack(Player player, ItemStack stack) {
        super(player, stack, 0);
    }

    public boolean getCondition() { return getTagController().m_128471_("cs.checkPassiveIfBlooming") && !player.m_6144_(); }
    public int getAttackStopTime() { return 100; }

    @Override
    public void startUsing() {
        getTagController().m_128379_("cs.atkOngoing", true);
        getTagController().m_128350_("cs.initViewAngle", player.m_146909_());
        if (!level.f_46443_) {
            SkillCastAquafloraCamera camera = CSEntityTypes.AQUAFLORA_CAMERA.get().m_20615_(level);
            camera.m_5602_(player);
            camera.m_20219_(player.m_146892_().m_82520_(0, 3, 0));
            level.m_7967_(camera);
        }
    }

    @Override
    public void stopUsing() {
        getTagController().m_128379_("cs.atkOngoing", false);
        player.m_146926_(getTagController().m_128457_("cs.initViewAngle"));
    }
}
