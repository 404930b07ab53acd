// Stand-in for Minecraft 1.20.1's ItemStack: an item with its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * This stub has no count: a stack is empty only when it has no item, while Minecraft also treats
 * air or a count of zero or less as empty.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41619_() { return item == null; }
    public Item m_41720_() { return item; }
    public boolean m_150930_(Item item) { return this.item == item; }
    public CompoundTag m_41783_() { return tag; }
    public int m_41779_() { return item == null ? 0 : item.m_8105_(this); }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return item.m_7203_(level, player, hand);
    }

    public void m_41674_(Level level, LivingEntity entity, int timeLeft) {
        item.m_5551_(this, level, entity, timeLeft);
    }

    public void m_41731_(Level level, LivingEntity entity, int remainingUseDuration) {
        item.m_5929_(level, entity, this, remainingUseDuration);
    }

    public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
        if (item != null) item.m_6883_(this, level, entity, slot, selected);
    }

    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128423_(key) instanceof CompoundTag existing ? existing : null;
    }

    public CompoundTag m_41698_(String key) {
        CompoundTag existing = m_41737_(key);
        if (existing != null) return existing;
        CompoundTag created = new CompoundTag();
        m_41700_(key, created);
        return created;
    }

    public void m_41700_(String key, Tag value) {
        if (tag == null) tag = new CompoundTag();
        tag.m_128365_(key, value);
    }
}
