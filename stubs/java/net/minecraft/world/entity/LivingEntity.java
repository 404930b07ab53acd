// Stand-in for Minecraft 1.20.1's LivingEntity: health, effects, attributes, hands, item use, falling.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final AttributeMap attributes = new AttributeMap();
    private ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    private float health = 20.0F;
    private double fallStartY;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = health; }
    public AttributeMap m_21204_() { return attributes; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        // The event is posted but its cancellation and any changed amount are ignored here, unlike
        // Forge, where they decide the damage.
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount));
        health -= amount;
        return true;
    }

    public boolean m_142582_(Entity other) {
        Vec3 from = m_146892_(), to = other.m_146892_();
        for (double t = 0; t <= 1; t += 0.05) {
            Vec3 p = from.m_82549_(to.m_82546_(from).m_82490_(t));
            if (level.blocks.contains(net.minecraft.core.BlockPos.containing(p.f_82479_, p.f_82480_, p.f_82481_))) return false;
        }
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /**
     * Always returns true and replaces an effect only by a longer one here, while Minecraft also
     * weighs the amplifier and can return false.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.m_19544_());
        if (old != null) {
            if (instance.m_19557_() > old.m_19557_()) effects.put(instance.m_19544_(), instance);
            return true;
        }
        effects.put(instance.m_19544_(), instance);
        if (!level.m_5776_()) instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance instance = effects.remove(effect);
        if (instance != null && !level.m_5776_()) effect.m_6386_(this, attributes, instance.m_19564_());
        return instance != null;
    }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack;
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41779_());
        if (MinecraftForge.EVENT_BUS.post(event) || event.getDuration() <= 0) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = event.getDuration();
    }

    public boolean m_6117_() { return !useItem.m_41619_(); }
    public int m_21212_() { return useItemRemaining; }

    public void m_21253_() {
        ItemStack stack = useItem;
        m_5810_();
        stack.m_41674_(level, this, useItemRemaining);
    }

    public void m_5810_() { useItem = ItemStack.f_41583_; }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        boolean wasOnGround = m_20096_();
        if (!wasOnGround || m_20184_().f_82480_ > 0) {
            m_6853_(false);
            m_20256_(m_20184_().m_82520_(0, -0.08, 0));
            fallStartY = Math.max(fallStartY, m_20186_());
        }
        super.m_8119_();
        if (!m_20096_() && m_20186_() <= 0) {
            m_20219_(new Vec3(m_20185_(), 0, m_20189_()));
            m_20334_(0, 0, 0);
            m_6853_(true);
            float distance = (float) fallStartY;
            fallStartY = 0;
            // Only cancellation is read here; the event's distance and multiplier are ignored and
            // the damage is distance minus 3, unlike Forge and Minecraft, which use them.
            if (!MinecraftForge.EVENT_BUS.post(new LivingFallEvent(this, distance, 1.0F)) && distance > 3) {
                health -= distance - 3;
            }
        }
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (effects.get(instance.m_19544_()) == instance && !instance.m_19552_(this)) m_21195_(instance.m_19544_());
        }
        if (m_6117_()) {
            if (m_21120_(usedHand) != useItem) {
                m_5810_();
            } else {
                useItem.m_41731_(level, this, useItemRemaining);
                // Use ends here without the item's finish-using call, which Minecraft makes when
                // the countdown reaches zero.
                if (--useItemRemaining == 0) m_5810_();
            }
        }
        mainHand.m_41666_(level, this, 0, true);
        offHand.m_41666_(level, this, 40, false);
    }
}
