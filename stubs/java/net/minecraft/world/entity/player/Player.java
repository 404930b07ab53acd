// Stand-in for Minecraft 1.20.1's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public Component actionBarMessage;

    public Player(Level level) {
        super(null, level);
        m_21204_().setBase(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, 1.0);
    }

    public ItemCooldowns m_36335_() { return cooldowns; }

    public void m_5661_(Component message, boolean actionBar) {
        // Keeps the last message whether or not actionBar is set.
        actionBarMessage = message;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
    }
}
