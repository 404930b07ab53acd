/*
 * Replaces both ends of the Aquaflora slash-frenzy attack: startUsing saves state and, on the
 * server, spawns a camera entity and switches the player's view to it, while stopUsing restores
 * that state and switches the view back. The two methods share state through the tag controller
 * keys cs.atkOngoing and cs.initViewAngle, so stopUsing reads back what startUsing stored. The
 * camera's offset depends on a randomly picked nearby target.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.attack.aquaflora.AquafloraSlashFrenzyAttack;
import com.aqutheseal.celestisynth.common.entity.skillcast.SkillCastAquafloraCamera;
import com.aqutheseal.celestisynth.common.registry.CSEntityTypes;
import com.nornetix.celepic.effect.ModEffects;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.network.protocol.game.ClientboundSetCameraPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = AquafloraSlashFrenzyAttack.class, remap = false)
public abstract class AquafloraSlashFrenzyAttackMixin {
    // 重写 startUsing 方法
    @Overwrite
    public void startUsing()
    {
        AquafloraSlashFrenzyAttack self = (AquafloraSlashFrenzyAttack)(Object)this;
        self.getTagController().m_128379_("cs.atkOngoing", true);
        // Stored so that stopUsing can pass the same value back to m_146926_ on the player.
        self.getTagController().m_128350_("cs.initViewAngle", self.player.m_146909_());
        if (!self.level.f_46443_)
        {
            // Candidates are living entities other than the caster for which m_142582_ holds in
            // either direction, m_6084_ is true and m_7307_ with the caster is false; they are
            // searched in a box of size 12.0 around m_20183_.
            Predicate<Entity> filter = e -> e != self.player && e instanceof LivingEntity le && (self.player.m_142582_(le) || le.m_142582_(self.player)) && le.m_6084_() && !self.player.m_7307_(le);
            List<LivingEntity> entities = self.iterateEntities(self.level, self.createAABB(self.player.m_20183_(), 12.0)).stream().filter(filter).map(LivingEntity.class::cast).toList();

            // An empty list leaves target null, and the camera then stays exactly 3 blocks above
            // m_146892_.
            LivingEntity target = !entities.isEmpty() ? entities.get(self.level.f_46441_.m_188503_(entities.size())) : null;

            Vec3 cameraPos = self.player.m_146892_().m_82520_(0, 3, 0);
            if (target != null) {
                double distance = target.m_20270_(self.player);
                // A closer target pushes the camera further back: distance 6 gives 1 - 0.5 = 0.5,
                // squared to 0.25, so 1.5 blocks; 12 or more gives 0; distance 0 gives the full 6.
                double distanceRatio = 1 - Math.min(distance, 12.0) / 12.0;
                distanceRatio = Math.pow(distanceRatio, 2.0);  // Squaring the ratio for nonlinear effect

                double backwardDistance = 6 * distanceRatio;
                Vec3 backwardDir = self.player.m_20154_().m_82548_().m_82541_();
                cameraPos = new Vec3(
                    cameraPos.f_82479_ + backwardDir.f_82479_ * backwardDistance,
                    cameraPos.f_82480_,  // Keeping the y-coordinate same
                    cameraPos.f_82481_ + backwardDir.f_82481_ * backwardDistance
                );
            }

            // The camera is created only on the server, and the ClientboundSetCameraPacket below
            // switches this player's view to it.
            SkillCastAquafloraCamera camera = CSEntityTypes.AQUAFLORA_CAMERA.get().m_20615_(self.level);
            camera.m_5602_(self.player);
            camera.m_146926_(-180);
            camera.m_20219_(cameraPos);
            self.level.m_7967_(camera);

            ((ServerPlayer) self.player).f_8906_.m_9829_(new ClientboundSetCameraPacket(camera));
        }
    }
    // 重写 stopUsing 方法
    @Overwrite
    public void stopUsing()
    {
        AquafloraSlashFrenzyAttack self = (AquafloraSlashFrenzyAttack)(Object)this;
        self.player.m_21195_(ModEffects.AUTO_ATTACK.get());
        self.getTagController().m_128379_("cs.atkOngoing", false);
        self.player.m_146926_(self.getTagController().m_128457_("cs.initViewAngle"));
        self.setCameraAngle(self.player, 1);
        if (!self.level.f_46443_)
        {
            if (self.player instanceof ServerPlayer serverPlayer) {
                // Sending the player itself as the camera entity gives the view back to the
                // player.
                serverPlayer.f_8906_.m_9829_(new ClientboundSetCameraPacket(self.player));
            }
        }
        else
        {
            try
            {
                // The client class is found by name and called through reflection, and every
                // exception is swallowed, so a failed lookup just leaves the camera as it is.
                Class<?> minecraftClass = Class.forName("net.minecraft.client.Minecraft");
                Object minecraftInstance = minecraftClass.getMethod("getInstance").invoke(null);
                minecraftClass.getMethod("setCameraEntity", Entity.class).invoke(minecraftInstance, self.player);
            }
            catch (Exception ignored) { }
        }
    }
}
