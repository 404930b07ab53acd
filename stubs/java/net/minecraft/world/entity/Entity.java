// Stand-in for Minecraft 1.20.1's Entity: position, rotation, motion, tags and Forge's persistent data.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int nextId;
    private final int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private final CompoundTag persistentData = new CompoundTag();
    protected Level level;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float xRot;
    private boolean onGround = true, shiftKeyDown, sprinting;
    public boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.level = level;
    }

    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Set<String> m_19880_() { return tags; }
    public boolean m_20049_(String tag) { return tags.add(tag); }
    public boolean m_20137_(String tag) { return tags.remove(tag); }

    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public BlockPos m_20183_() { return BlockPos.containing(m_20185_(), m_20186_(), m_20189_()); }
    public void m_20219_(Vec3 pos) { position = pos; }
    /**
     * Every entity gets the same 1.62 eye height here, while Minecraft's depends on the entity
     * type and pose.
     */
    public float m_20192_() { return 1.62F; }
    public Vec3 m_146892_() { return position.m_82520_(0, m_20192_(), 0); }
    /**
     * A fixed 0.6 by 1.8 box here, whereas Minecraft sizes it from the entity type's dimensions.
     */
    public AABB m_20191_() { return new AABB(m_20185_() - 0.3, m_20186_(), m_20189_() - 0.3, m_20185_() + 0.3, m_20186_() + 1.8, m_20189_() + 0.3); }
    public float m_20270_(Entity other) { return (float) position.m_82554_(other.position); }

    public float m_146909_() { return xRot; }
    public void m_146926_(float rot) { xRot = rot; }
    public Vec3 m_20252_(float partialTick) { return viewVector(xRot); }
    public Vec3 m_20154_() { return m_20252_(1.0F); }
    public Vec3 m_20289_(float partialTick) { return viewVector(xRot - 90.0F); }

    /** The stand-in's entities all face south (+z, yaw 0); the pitch tilts the view. */
    private static Vec3 viewVector(float xRot) {
        double x = Math.toRadians(xRot);
        return new Vec3(0, -Math.sin(x), Math.cos(x));
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }

    public DamageSources m_269291_() { return new DamageSources(); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6084_() { return !removed; }
    public boolean m_7307_(Entity other) { return false; }
    public void m_146870_() { removed = true; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    /**
     * This stub moves the entity by its motion each tick, which Minecraft's Entity.tick does not
     * do.
     */
    public void m_8119_() {
        position = position.m_82549_(deltaMovement);
    }
}
