// Stand-in for Minecraft 1.20.1's Level: a flat world (ground at y 0) keeping its entities, placed blocks, sounds and particles.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    public final RandomSource f_46441_ = new RandomSource();
    public final boolean f_46443_;
    private final GameRules gameRules = new GameRules();
    private final List<Entity> entities = new ArrayList<>();
    public final Set<BlockPos> blocks = new HashSet<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<SimpleParticleType> particles = new ArrayList<>();
    private long gameTime;

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }
    public long m_46467_() { return gameTime; }
    public GameRules m_46469_() { return gameRules; }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> m_45933_(Entity except, AABB box) {
        return entities.stream().filter(e -> e != except && !e.removed && e.m_20191_().intersects(box)).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_45933_(null, box).stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * The drop flag is ignored: the position is only removed from the set, while Minecraft can
     * drop the block's items.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return blocks.remove(pos);
    }

    /**
     * Only the sound event is recorded; position, source, volume and pitch are dropped, unlike
     * Minecraft, which plays it to nearby players.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void tick() {
        gameTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.removed) entity.m_8119_();
        }
        entities.removeIf(e -> e.removed);
    }
}
