/*
 * Builds and registers eight combo skills when the SkillBuildEvent fires. Each builder follows the
 * same pattern: a root node, a looping three-step chain of auto-attack nodes, and two skill nodes
 * reachable from every step. Every chain node also offers a shared jump node and a shared dash
 * node. The skill nodes attach TimeStampedEvent callbacks that run only for a ServerPlayerPatch.
 * These callbacks subtract from the WEAPON_INNATE skill's stack, call the held item, and chain
 * further animations. Many pass a string such as "ts_canuse" to m_20049_ at an early stamp and the
 * same string to m_20137_ at a later one. The built skills are stored in the static fields for the
 * rest of the mod to read.
 */
package com.nornetix.celepic.gameassets;

import com.aqutheseal.celestisynth.common.entity.base.CSEffectEntity;
import com.aqutheseal.celestisynth.common.entity.projectile.KeresRend;
import com.aqutheseal.celestisynth.common.registry.CSEntityTypes;
import com.aqutheseal.celestisynth.common.registry.CSSoundEvents;
import com.aqutheseal.celestisynth.common.registry.CSVisualTypes;
import com.nornetix.celepic.CelEpicMod;
import com.nornetix.celepic.effect.ModEffects;
import com.nornetix.celepic.network.ChantMessagePacket;
import com.nornetix.celepic.network.NetworkHandler;
import com.nornetix.celepic.skill.AquafloraComboAttack;
import com.nornetix.celepic.skill.CrescentiaComboAttack;
import com.nornetix.celepic.skill.FrostboundComboAttack;
import com.nornetix.celepic.skill.KeresComboAttack;
import com.nornetix.celepic.skill.PoltergeistComboAttack;
import com.nornetix.celepic.skill.SolarisComboAttack;
import com.nornetix.celepic.utils.BreezebreakerJumpAttack;
import com.nornetix.celepic.utils.BreezebreakerSlashAttack;
import com.nameless.falchion.gameasset.FalchionAnimations;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;
import com.p1nero.invincible.skill.api.ComboNode;

import net.corruptdog.cdm.gameasset.CorruptAnimations;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import reascer.wom.gameasset.WOMAnimations;

import software.bernie.geckolib.core.object.Color;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.data.conditions.entity.CustomCondition;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/**
 * Because of this annotation, buildSkills is called on the mod event bus for CelEpicMod.MOD_ID.
 * Nothing in this class registers a listener by hand.
 */
@Mod.EventBusSubscriber(modid = CelEpicMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Skills {
    /**
     * These static fields stay null until buildSkills runs. Each builder assigns exactly one of
     * them from registryWorker.build. Any code that reads a field before the SkillBuildEvent fires
     * gets null.
     */
    public static Skill CRESCENTIA_COMBO;
    public static Skill SOLARIS_COMBO;
    public static Skill KERES_COMBO;
    public static Skill BREEZEBREAKER_COMBO;
    public static Skill POLTERGEIST_COMBO;
    public static Skill FROSTBOUND_COMBO;
    public static Skill AQUAFLORA_COMBO;
    /**
     * This field is built with the same AquafloraComboAttack constructor and basic-attack builder
     * as AQUAFLORA_COMBO. Only its node graph differs: dual-dagger animations, and a skill2 event
     * that passes both held stacks to m_41682_.
     */
    public static Skill AQUAFLORA_COMBO2;

    /**
     * buildSkills calls the eight builders one after another with the same event. No ComboNode or
     * registry worker is shared between builders, so each graph is self-contained. Adding a new
     * skill means writing one more builder and one more call here.
     */
    @SubscribeEvent
    public static void buildSkills(SkillBuildEvent event) {
        buildCrescentiaCombo(event);
        buildSolarisCombo(event);
        buildKeresCombo(event);
        buildBreezebreakerCombo(event);
        buildPoltergeistCombo(event);
        buildFrostboundCombo(event);
        buildAquafloraCombo(event);
        buildAquafloraCombo2(event);
    }
    /**
     * Crescentia combo
     * */
    private static void buildCrescentiaCombo(SkillBuildEvent event) {
        // Each builder asks the event for its own registry worker under MOD_ID. The build call at
        // the end of the method uses this worker to register the skill under this mod's namespace.
        SkillBuildEvent.ModRegistryWorker registryWorker = event.createRegistryWorker(CelEpicMod.MOD_ID);

        // The root node has no animation of its own. Its only role is to be the entry point whose
        // key links lead into the chain and the two skill nodes.
        ComboNode root = ComboNode.create();
        // jumpAttack gets priority 2 and dashAttack gets priority 1. The auto nodes get no
        // priority at all. The same jumpAttack and dashAttack instances are added to a, aa and
        // aaa, so an edit to either one changes every step of the chain.
        ComboNode jumpAttack = ComboNode.createNode(() -> WOMAnimations.MOONLESS_AUTO_3_VERSO)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2);
        ComboNode dashAttack = ComboNode.createNode(() -> WOMAnimations.MOONLESS_AUTO_1_VERSO)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1);

        // Each of a, aa and aaa is a plain node holding three conditional children, added in the
        // order jump, dash, auto. The auto child is the only one of the three with no condition
        // attached.
        ComboNode a = ComboNode.create();
        ComboNode auto1 = ComboNode.createNode(() ->
                CorruptAnimations.TACHI_TWOHAND_AUTO_1);
        a.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);
        ComboNode aa = ComboNode.create();
        ComboNode auto2 = ComboNode.createNode(() ->
                CorruptAnimations.TACHI_TWOHAND_AUTO_2);
        aa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto2);
        ComboNode aaa = ComboNode.create();
        ComboNode auto3 = ComboNode.createNode(() ->
                WOMAnimations.HERRSCHER_AUTO_3);
        aaa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto3);

        // The StackCondition lower bound of 2 equals the 2 that the time-0 event subtracts. For
        // example, a player with 5 stacks passes the check and is left with 3. This node also has
        // a convert time of 0.3f and a cooldown value of 80.
        ComboNode skill1 = ComboNode.createNode(() -> Animations.SWORD_DUAL_DASH)
                .setConvertTime(0.3f)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(80)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    // Every callback in this file starts with this instanceof test. When the patch
                    // is not a ServerPlayerPatch, the event does nothing: no stack change and no
                    // item call.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        // The string "ts_canuse" passed to m_20049_ here is passed to m_20137_ by
                        // the 0.2f event below. The two calls bracket the span between the two
                        // stamps, so moving either stamp changes the length of that span.
                        player.m_20049_("ts_canuse");

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        // m_41682_ is called on the main-hand stack with the level, the player and
                        // MAIN_HAND. It runs before the stack payment, in the same event.
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // The new stack value is the current value minus the cost: 5 becomes 3
                        // here. Every stack-paying event in this file then calls
                        // setConsumptionSynchronize with 1 immediately afterwards.
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 2);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.2f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));
        // skill2 uses a convert time of 0.5f and a lower bound of 1. That bound matches the single
        // stack its time-0 event subtracts. For example, 1 stack passes and leaves 0.
        ComboNode skill2 = ComboNode.createNode(() -> Animations.SWORD_AUTO3)
                .setConvertTime(0.5f)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        // m_20260_ receives true here and false in the 0.2f event below. Both
                        // toggles are paired with the "ts_canuse" calls inside the same two
                        // events.
                        player.m_20260_(true);

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.2f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                        serverPlayerPatch.getOriginal().m_20260_(false);
                    }
                }));

        // The key1 links form a cycle: root to a, a to aa, aa to aaa, and aaa back to a. No link
        // points back to root, so after three steps the chain restarts at a.
        root.key1(a);
        a.key1(aa);
        aa.key1(aaa);
        aaa.key1(a);

        // key4 from root and from each of the three chain nodes points to the single skill1
        // instance. skill1 can therefore be reached at any step of the chain. Skill1 itself is
        // given no key links in this builder.
        root.key4(skill1);
        a.key4(skill1);
        aa.key4(skill1);
        aaa.key4(skill1);

        // key3 is wired the same way toward skill2: from root, a, aa and aaa alike.
        root.key3(skill2);
        a.key3(skill2);
        aa.key3(skill2);
        aaa.key3(skill2);


        // The skill is registered under "crescentia_combo" with CrescentiaComboAttack::new as the
        // factory and root as the combo. setShouldDrawGui(true) is applied, and the returned Skill
        // is stored in CRESCENTIA_COMBO.
        CRESCENTIA_COMBO = registryWorker.build(
                "crescentia_combo", CrescentiaComboAttack::new,
                CrescentiaComboAttack.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true));
    }

    /**
     * Solaris combo
     * */
    private static void buildSolarisCombo(SkillBuildEvent event) {
        // The skeleton is the same as in buildCrescentiaCombo. The differences are the animations,
        // payment events stamped at 0.1f instead of 0, and later stamps that play additional
        // animations through playAnimationSynchronized.
        SkillBuildEvent.ModRegistryWorker registryWorker = event.createRegistryWorker(CelEpicMod.MOD_ID);

        ComboNode root = ComboNode.create();
        // The jump node plays SWORD_AIR_SLASH and the dash node plays HERRSCHER_VERDAMMNIS. Their
        // priorities, 2 and 1, are the same as in the other builders.
        ComboNode jumpAttack = ComboNode.createNode(() -> Animations.SWORD_AIR_SLASH)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2);
        ComboNode dashAttack = ComboNode.createNode(() -> WOMAnimations.HERRSCHER_VERDAMMNIS)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1);

        // The three chain steps play HERRSCHER_AUTO_1, HERRSCHER_AUTO_2 and HERRSCHER_AUTO_3.
        // HERRSCHER_AUTO_3 also closes the Crescentia chain.
        ComboNode a = ComboNode.create();
        ComboNode auto1 = ComboNode.createNode(() ->
                WOMAnimations.HERRSCHER_AUTO_1);
        a.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);
        ComboNode aa = ComboNode.create();
        ComboNode auto2 = ComboNode.createNode(() ->
                WOMAnimations.HERRSCHER_AUTO_2);
        aa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto2);
        ComboNode aaa = ComboNode.create();
        ComboNode auto3 = ComboNode.createNode(() ->
                WOMAnimations.HERRSCHER_AUTO_3);
        aaa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto3);

        // skill1 plays KATANA_GUARD with a cooldown value of 80 and a stack lower bound of 1. Its
        // payment waits until the 0.1f stamp rather than firing at 0.
        ComboNode skill1 = ComboNode.createNode(() -> WOMAnimations.KATANA_GUARD)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(80)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        // This event passes false to m_20260_, while skill2 passes true at the
                        // same stamp. skill1 has no event that changes it back.
                        player.m_20260_(false);

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        // m_41674_ receives the result of m_41779_() minus 4. If m_41779_ returned
                        // 20, the argument would be 16. The call comes right after m_41682_ on the
                        // same stack.
                        item.m_41674_(level, player, item.m_41779_() - 4);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.4f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.8f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.playAnimationSynchronized(WOMAnimations.AGONY_AUTO_2, 0);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.9f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.playAnimationSynchronized(WOMAnimations.AGONY_AUTO_3, 0);
                    }
                }));

        // skill2 plays TACHI_GUARD with the same stack bound of 1 and the same 0.1f payment as
        // skill1. It reaches the item through both m_41682_ and m_41674_ with the minus-4
        // argument.
        ComboNode skill2 = ComboNode.createNode(() -> CorruptAnimations.TACHI_GUARD)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        // The true passed to m_20260_ here is not reversed until the 0.9f event.
                        // That makes this span longer than the "ts_canuse" bracket, which closes
                        // at 0.4f.
                        player.m_20260_(true);

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        item.m_41674_(level, player, item.m_41779_() - 4);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.4f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.6f, entityPatch -> {
                    // MOONLESS_AUTO_2_VERSO is played twice: at 0.6f with 0.6f as the second
                    // argument, and again at 0.9f with 0.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.playAnimationSynchronized(WOMAnimations.MOONLESS_AUTO_2_VERSO, 0.6f);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.9f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.playAnimationSynchronized(WOMAnimations.MOONLESS_AUTO_2_VERSO, 0);
                        // This is the only call in skill2 that passes false to m_20260_. If it is
                        // dropped, the true value set at 0.1f stays in place.
                        serverPlayerPatch.getOriginal().m_20260_(false);
                    }
                }));

        // The wiring is identical to Crescentia's: a key1 cycle through a, aa and aaa, with key4
        // to skill1 and key3 to skill2 from every node.
        root.key1(a);
        a.key1(aa);
        aa.key1(aaa);
        aaa.key1(a);

        root.key4(skill1);
        a.key4(skill1);
        aa.key4(skill1);
        aaa.key4(skill1);

        root.key3(skill2);
        a.key3(skill2);
        aa.key3(skill2);
        aaa.key3(skill2);


        // The skill is registered as "solaris_combo" with SolarisComboAttack::new, and the result
        // is stored in SOLARIS_COMBO.
        SOLARIS_COMBO = registryWorker.build(
                "solaris_combo", SolarisComboAttack::new,
                SolarisComboAttack.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true));
    }

    /**
     * Keres combo
     * */
    private static void buildKeresCombo(SkillBuildEvent event) {
        // This builder uses the Falchion animations for the chain. skill1 costs 6 stacks. skill2
        // chooses one of two branches at time 0 and carries that choice to later stamps by passing
        // "keres_skill2" to m_20049_.
        SkillBuildEvent.ModRegistryWorker registryWorker = event.createRegistryWorker(CelEpicMod.MOD_ID);

        ComboNode root = ComboNode.create();
        // The jump node plays SPEAR_TWOHAND_AIR_SLASH, which the Frostbound builder also uses. The
        // dash node plays AGONY_CLAWSTRIKE.
        ComboNode jumpAttack = ComboNode.createNode(() -> Animations.SPEAR_TWOHAND_AIR_SLASH)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2);
        ComboNode dashAttack = ComboNode.createNode(() -> WOMAnimations.AGONY_CLAWSTRIKE)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1);

        ComboNode a = ComboNode.create();
        ComboNode auto1 = ComboNode.createNode(() ->
                FalchionAnimations.FALCHION_AUTO1);
        a.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);
        ComboNode aa = ComboNode.create();
        ComboNode auto2 = ComboNode.createNode(() ->
                FalchionAnimations.FALCHION_AUTO2);
        aa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto2);
        ComboNode aaa = ComboNode.create();
        ComboNode auto3 = ComboNode.createNode(() ->
                FalchionAnimations.FALCHION_AUTO3);
        aaa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto3);

        // The lower bound of 6 matches the 6 subtracted at 0.1f. With 8 stacks the player passes
        // and is left with 2. With 5, the node fails its StackCondition.
        ComboNode skill1 = ComboNode.createNode(() -> WOMAnimations.AGONY_RISING_EAGLE)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(80)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(6, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // The payment here happens at 0.1f, before the 0.2f flag and effect. A
                        // cancelled node that never reaches 0.1f does not pay.
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 6);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.2f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // The persistent-data call stores true under "no_fall_damage".
                        // KERES_ONE_EFFECT is applied for 100 ticks at amplifier 0 with ambient
                        // false, visible true and icon true. No event in this builder writes false
                        // back under that key.
                        serverPlayerPatch.getOriginal().getPersistentData().m_128379_("no_fall_damage", true);
                        serverPlayerPatch.getOriginal().m_7292_(new MobEffectInstance(ModEffects.KERES_ONE_EFFECT.get(), 100, 0, false, true, true));
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.7f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // The 0.7f stamp hands off to TORMENT_BERSERK_AIRSLAM with a second
                        // argument of 0.
                        serverPlayerPatch.playAnimationSynchronized(WOMAnimations.TORMENT_BERSERK_AIRSLAM, 0);
                    }
                }));
        // The StackCondition only needs 3 stacks, but the empowered branch at time 0 needs exactly
        // 12. Any count from 3 to 11, or above 12, takes the plain branch.
        ComboNode skill2 = ComboNode.createNode(() -> WOMAnimations.SOLAR_GUARD)
                .addCondition(new CooldownCondition())
                .setCooldown(100)
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        ServerPlayer player = serverPlayerPatch.getOriginal();
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);

                        // This test requires both conditions: m_21023_ must report ATTACK_BOOST,
                        // and the stack must equal exactly 12. With the boost and 12 stacks the
                        // stack becomes 0. With the boost and 13 stacks, or without the boost and
                        // 12 stacks, the else branch runs and leaves 10 or 9.
                        if (player.m_21023_(ModEffects.ATTACK_BOOST.get()) && container.getStack() == 12) {
                            // Only this branch passes "keres_skill2" to m_20049_. The 0.1f, 0.2f,
                            // 0.6f and 0.9f events check for that string through
                            // m_19880_().contains, so the plain branch skips all of their
                            // empowered work.
                            player.m_20049_("keres_skill2");
                            player.m_5496_(CSSoundEvents.BASS_DROP.get(), 0.3f, 1);
                            // PacketDistributor.PLAYER sends the packet to this one player only.
                            // It carries the key "keres", the value 40 and the ARGB int of
                            // Color.WHITE.
                            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new ChantMessagePacket("keres", 40, Color.WHITE.argbInt()));
                            container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 12);
                            container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                        } else {
                            // The plain branch plays FALCHION_FORWARD right away and pays 3, the
                            // same amount the StackCondition requires.
                            serverPlayerPatch.playAnimationSynchronized(FalchionAnimations.FALCHION_FORWARD, 0);
                            container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 3);
                            container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        if (player.m_21023_(ModEffects.ATTACK_BOOST.get()) && player.m_19880_().contains("keres_skill2")) {
                            // SOLAR_AUTO_4_POLVORA is played with 0.9f as the second argument,
                            // only on the empowered branch.
                            serverPlayerPatch.playAnimationSynchronized(WOMAnimations.SOLAR_AUTO_4_POLVORA, 0.9f);
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.2f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        if (player.m_21023_(ModEffects.ATTACK_BOOST.get()) && player.m_19880_().contains("keres_skill2")) {
                            // Two MobEffects are applied for 80 and 120 ticks, both at amplifier 0
                            // with ambient, visible and icon all false. These differ from the
                            // visible KERES_ONE_EFFECT that skill1 applies.
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 80, 0, false, false, false));
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 120, 0, false, false, false));
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.6f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        ServerPlayer player = serverPlayerPatch.getOriginal();
                        if (player.m_21023_(ModEffects.ATTACK_BOOST.get()) && player.m_19880_().contains("keres_skill2")) {
                            // m_5496_ plays STEP with arguments 0.3f and 0.5f. The packet "keres1"
                            // passes 0xE97451 in the int position that the other packets fill with
                            // Color.*.argbInt().
                            player.m_5496_(CSSoundEvents.STEP.get(), 0.3f, 0.5f);
                            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new ChantMessagePacket("keres1", 40, 0xE97451));
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.7f, entityPatch -> {
                    // This 0.7f event has no boost or marker test, so BASS_PULSE plays on both
                    // branches of skill2.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_5496_(CSSoundEvents.BASS_PULSE.get(), 0.75f, 1f);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.9f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        ServerPlayer player = serverPlayerPatch.getOriginal();
                        if (player.m_21023_(ModEffects.ATTACK_BOOST.get()) && player.m_19880_().contains("keres_skill2")) {
                            // The marker string goes to m_20137_ before the rend is built, so no
                            // later stamp in this node sees it. Then "keres2" is sent with 60 and
                            // the ARGB int of Color.RED.
                            player.m_20137_("keres_skill2");
                            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new ChantMessagePacket("keres2", 60, Color.RED.argbInt()));

                            // Spawn the rend behind and below the player, then launch it forward
                            Level level = player.m_9236_();
                            // dir is taken from m_20154_() followed by m_82541_(). Only its first
                            // and third components are used below, each scaled by 9.
                            Vec3 dir = player.m_20154_().m_82541_();
                            KeresRend rend = new KeresRend(CSEntityTypes.KERES_REND.get(), player, level);
                            // With dir components of 0.6 and 0.8, the offset passed to m_82520_ is
                            // (-5.4, -3, -7.2). The vertical offset of -3 does not depend on the
                            // look direction.
                            rend.m_20219_(player.m_20182_().m_82520_(-dir.m_7096_() * 9, -3, -dir.m_7094_() * 9));

                            Vec3 upVector = player.m_20289_(1f);
                            Quaternionf axis = new Quaternionf().setAngleAxis(0, upVector.f_82479_, upVector.f_82480_, upVector.f_82481_);
                            Vec3 viewDir = player.m_20252_(1);
                            Vector3f shootAngle = viewDir.m_252839_().rotate(axis);

                            // baseDamage is set to 15 before m_6686_ and before m_7967_ adds the
                            // rend to the level. The value is therefore already in place when the
                            // entity enters the world.
                            rend.baseDamage = 15;
                            // Only the x and z components of shootAngle are passed. The middle
                            // argument is 0, and the last two arguments are 1 and 0.
                            rend.m_6686_(shootAngle.x, 0, shootAngle.z, 1, 0);
                            level.m_7967_(rend);

                            // m_21195_ receives ATTACK_BOOST in the last event of the node, after
                            // the rend is added. No later empowered check in skill2 can be
                            // affected by it.
                            player.m_21195_(ModEffects.ATTACK_BOOST.get());
                        }
                    }
                }));

        // The graph is the same as in the other builders. key3 from every step reaches the
        // two-branch skill2 described above.
        root.key1(a);
        a.key1(aa);
        aa.key1(aaa);
        aaa.key1(a);

        root.key4(skill1);
        a.key4(skill1);
        aa.key4(skill1);
        aaa.key4(skill1);

        root.key3(skill2);
        a.key3(skill2);
        aa.key3(skill2);
        aaa.key3(skill2);


        // The skill is registered as "keres_combo" with KeresComboAttack::new, and the result is
        // stored in KERES_COMBO.
        KERES_COMBO = registryWorker.build(
                "keres_combo", KeresComboAttack::new,
                KeresComboAttack.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true));
    }

    /**
     * Breezebreaker combo
     * */
    private static void buildBreezebreakerCombo(SkillBuildEvent event) {
        // In this builder the jump and dash nodes spend stacks only when stacks are available,
        // instead of being gated by a StackCondition. Each auto step spawns a slash effect and
        // calls BreezebreakerSlashAttack at stamp 0.
        SkillBuildEvent.ModRegistryWorker registryWorker = event.createRegistryWorker(CelEpicMod.MOD_ID);

        ComboNode root = ComboNode.create();
        // The jump node has a convert time of 0.2f and an event at 0.4f. Because it has no
        // StackCondition, it can play with 0 stacks. In that case the check at 0.4f skips both
        // executeAttack and the payment. With 1 stack, the attack runs and the stack drops to 0.
        ComboNode jumpAttack = ComboNode.createNode(() -> WOMAnimations.KATANA_TSUKUYOMI)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .setConvertTime(0.2f)
                .addTimeEvent(new TimeStampedEvent(0.4f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        if(container.getStack() >= 1){
                            Player player = serverPlayerPatch.getOriginal();
                            BreezebreakerJumpAttack.executeAttack(player);
                            container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                            container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                        }
                    }
                }));
        // The dash node combines SprintingCondition, a stamina check, and a CooldownCondition with
        // a cooldown value of 30. A player with stamina 1.5 fails, and one with exactly 2 passes.
        ComboNode dashAttack = ComboNode.createNode(() -> WOMAnimations.KATANA_GUARD)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1)
                .addCondition(new CustomCondition(entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        return serverPlayerPatch.getStamina() >= 2;
                    }
                    // Any patch that is not a ServerPlayerPatch fails this condition outright,
                    // whatever its stamina.
                    return false;
                }))
                .addCondition(new CooldownCondition())
                .setCooldown(30)
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // With at least 1 stack, the node pays 1 and passes "ts_canuse" to
                        // m_20049_. With 0 stacks it plays HERRSCHER_VERDAMMNIS instead and pays
                        // nothing.
                        if(container.getStack() >= 1){
                            Player player = serverPlayerPatch.getOriginal();
                            player.m_20049_("ts_canuse");
                            player.m_20260_(false);

                            Level level = player.m_9236_();
                            ItemStack item = player.m_21205_();
                            item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                            // The argument to m_41674_ here is m_41779_() minus 2, rather than the
                            // minus 4 used in the Solaris skills.
                            item.m_41674_(level, player, item.m_41779_() - 2);

                            container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                            container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                        } else {
                            serverPlayerPatch.playAnimationSynchronized(WOMAnimations.HERRSCHER_VERDAMMNIS, 0);
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.2f, entityPatch -> {
                    // This check gates the follow-up: KATANA_SHEATHED_AUTO_1 plays only if
                    // m_19880_() contains "ts_canuse". Within this node, only the stack-paying
                    // branch at stamp 0 passes that string to m_20049_.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        if (player.m_19880_().contains("ts_canuse")) {
                            serverPlayerPatch.playAnimationSynchronized(WOMAnimations.KATANA_SHEATHED_AUTO_1, 0);
                            player.m_20137_("ts_canuse");
                        }
                    }
                }))
                ;

        // Each auto step uses the same stamp-0 event pattern. It builds a CSEffectEntity from the
        // first and third components of m_20154_() with 0 between them, sets its rotations, passes
        // it to m_7967_, and then calls BreezebreakerSlashAttack.executeAttack.
        ComboNode a = ComboNode.create();
        ComboNode auto1 = ComboNode.createNode(() ->
                        CorruptAnimations.TACHI_TWOHAND_AUTO_1)
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        CSEffectEntity slashEffect = CSEffectEntity.getEffectInstance(player, null, CSVisualTypes.BREEZEBREAKER_SLASH.get(),
                                player.m_20154_().m_7096_(), 0, player.m_20154_().m_7094_());

                        // The rotations are set only when getEffectInstance returns an instance.
                        // The null test keeps setRotationX and setRotationZ from being called on
                        // null.
                        if (slashEffect != null) {
                            slashEffect.setRotationX(0);
                            // The rotationZ values across the chain are -80 for auto1, 0 for auto2
                            // and 360 for auto3. auto2 uses the BREEZEBREAKER_SLASH_INVERTED
                            // visual, while auto1 and auto3 use BREEZEBREAKER_SLASH.
                            slashEffect.setRotationZ(-80);
                        }

                        player.m_9236_().m_7967_(slashEffect);
                        // The damage call comes right after the effect is handed to the level, in
                        // the same event. Visual and hit therefore share stamp 0.
                        BreezebreakerSlashAttack.executeAttack(player);
                    }
                }));
        a.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);
        ComboNode aa = ComboNode.create();
        ComboNode auto2 = ComboNode.createNode(() ->
                        CorruptAnimations.TACHI_TWOHAND_AUTO_2)
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        CSEffectEntity slashEffect = CSEffectEntity.getEffectInstance(player, null, CSVisualTypes.BREEZEBREAKER_SLASH_INVERTED.get(),
                                player.m_20154_().m_7096_(), 0, player.m_20154_().m_7094_());

                        if (slashEffect != null) {
                            slashEffect.setRotationX(0);
                            slashEffect.setRotationZ(0);
                        }

                        player.m_9236_().m_7967_(slashEffect);
                        BreezebreakerSlashAttack.executeAttack(player);
                    }
                }));
        aa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto2);
        ComboNode aaa = ComboNode.create();
        ComboNode auto3 = ComboNode.createNode(() ->
                        CorruptAnimations.TACHI_TWOHAND_AUTO_3)
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        CSEffectEntity slashEffect = CSEffectEntity.getEffectInstance(player, null, CSVisualTypes.BREEZEBREAKER_SLASH.get(),
                                player.m_20154_().m_7096_(), 0, player.m_20154_().m_7094_());

                        if (slashEffect != null) {
                            slashEffect.setRotationX(0);
                            slashEffect.setRotationZ(360);
                        }

                        player.m_9236_().m_7967_(slashEffect);
                        BreezebreakerSlashAttack.executeAttack(player);
                    }
                }));
        aaa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto3);

        // skill1 starts LETHAL_SLICING_START. At 0.2f it plays LETHAL_SLICING_ONCE with an
        // inverted slash at rotationZ 0. At 0.4f it plays LETHAL_SLICING_TWICE with a normal slash
        // at rotationZ 180. Each slash has its own executeAttack call.
        ComboNode skill1 = ComboNode.createNode(() -> CorruptAnimations.LETHAL_SLICING_START)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(80)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0.2f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.playAnimationSynchronized(CorruptAnimations.LETHAL_SLICING_ONCE, 0);

                        Player player = serverPlayerPatch.getOriginal();
                        CSEffectEntity slashEffect = CSEffectEntity.getEffectInstance(player, null, CSVisualTypes.BREEZEBREAKER_SLASH_INVERTED.get(),
                                player.m_20154_().m_7096_(), 0, player.m_20154_().m_7094_());

                        if (slashEffect != null) {
                            slashEffect.setRotationX(0);
                            slashEffect.setRotationZ(0);
                        }

                        player.m_9236_().m_7967_(slashEffect);
                        BreezebreakerSlashAttack.executeAttack(player);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.4f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.playAnimationSynchronized(CorruptAnimations.LETHAL_SLICING_TWICE, 0);

                        Player player = serverPlayerPatch.getOriginal();
                        CSEffectEntity slashEffect = CSEffectEntity.getEffectInstance(player, null, CSVisualTypes.BREEZEBREAKER_SLASH.get(),
                                player.m_20154_().m_7096_(), 0, player.m_20154_().m_7094_());

                        if (slashEffect != null) {
                            slashEffect.setRotationX(0);
                            slashEffect.setRotationZ(180);
                        }

                        player.m_9236_().m_7967_(slashEffect);
                        BreezebreakerSlashAttack.executeAttack(player);

                        // The payment of 2 comes only after the second slash at 0.4f. A node that
                        // ends before this stamp gets both earlier effects for free. With 4 stacks
                        // the player is left with 2.
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 2);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }));
        // skill2 plays KATANA_GUARD with a cooldown value of 40 and a lower bound of 2, matching
        // the 2 paid at stamp 0. At 0.1f it switches to UCHIGATANA_SHEATHING_AUTO with 0.5f and
        // closes "ts_canuse". At 0.2f it passes false to m_20260_.
        ComboNode skill2 = ComboNode.createNode(() -> WOMAnimations.KATANA_GUARD)
                .addCondition(new CooldownCondition())
                .setCooldown(40)
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(true);

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 2);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.playAnimationSynchronized(Animations.UCHIGATANA_SHEATHING_AUTO, 0.5f);
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.2f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20260_(false);
                    }
                }));

        root.key1(a);
        a.key1(aa);
        aa.key1(aaa);
        aaa.key1(a);

        root.key4(skill1);
        a.key4(skill1);
        aa.key4(skill1);
        aaa.key4(skill1);

        root.key3(skill2);
        a.key3(skill2);
        aa.key3(skill2);
        aaa.key3(skill2);


        // The factory and basic-attack builder come from SolarisComboAttack, the same pair used in
        // buildSolarisCombo. Here they are paired with this builder's own graph and stored in
        // BREEZEBREAKER_COMBO under "breezebreaker_combo".
        BREEZEBREAKER_COMBO = registryWorker.build(
                "breezebreaker_combo", SolarisComboAttack::new,
                SolarisComboAttack.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true));
    }

    /**
     * Poltergeist combo
     * */
    private static void buildPoltergeistCombo(SkillBuildEvent event) {
        // This builder is built on the greatsword animations. Both skills cost 1 stack. skill2
        // also calls m_20334_ with a scaled look vector and sets the "no_fall_damage" flag.
        SkillBuildEvent.ModRegistryWorker registryWorker = event.createRegistryWorker(CelEpicMod.MOD_ID);

        ComboNode root = ComboNode.create();
        // The jump and dash nodes play TORMENT_AIRSLAM and TORMENT_DASH. The chain plays
        // GREATSWORD_OLD_AUTO1 through GREATSWORD_OLD_AUTO3.
        ComboNode jumpAttack = ComboNode.createNode(() -> WOMAnimations.TORMENT_AIRSLAM)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2);
        ComboNode dashAttack = ComboNode.createNode(() -> WOMAnimations.TORMENT_DASH)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1);

        ComboNode a = ComboNode.create();
        ComboNode auto1 = ComboNode.createNode(() ->
                CorruptAnimations.GREATSWORD_OLD_AUTO1);
        a.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);
        ComboNode aa = ComboNode.create();
        ComboNode auto2 = ComboNode.createNode(() ->
                CorruptAnimations.GREATSWORD_OLD_AUTO2);
        aa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto2);
        ComboNode aaa = ComboNode.create();
        ComboNode auto3 = ComboNode.createNode(() ->
                CorruptAnimations.GREATSWORD_OLD_AUTO3);
        aaa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto3);

        // skill1 opens on TORMENT_IDLE with a cooldown value of 20. At 0.1f it hands off to
        // TORMENT_CHARGED_ATTACK_2 with 0.5f and closes the "ts_canuse" bracket in the same event.
        ComboNode skill1 = ComboNode.createNode(() -> WOMAnimations.TORMENT_IDLE)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(20)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.playAnimationSynchronized(WOMAnimations.TORMENT_CHARGED_ATTACK_2, 0.5f);
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));

        // skill2 plays SOLAR_GUARD with a cooldown value of 60 and costs 1 stack. All of its work,
        // including the m_20334_ call, happens at stamp 0.
        ComboNode skill2 = ComboNode.createNode(() -> WOMAnimations.SOLAR_GUARD)
                .addCondition(new CooldownCondition())
                .setCooldown(60)
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(true);

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);

                        // The first and third components of m_20154_() are each multiplied by
                        // -0.9, and the middle argument is fixed at 1.2. With components 0 and 1,
                        // the call receives (-0.0, 1.2, -0.9).
                        player.m_20334_(player.m_20154_().m_7096_() * -0.9, 1.2, player.m_20154_().m_7094_() * -0.9);

                        // This stores the same "no_fall_damage" key that Keres skill1 writes. Here
                        // it is written before the stack payment, so it is set even if the
                        // getSkill lookup below fails.
                        player.getPersistentData().m_128379_("no_fall_damage", true);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    // The 0.1f event closes both "ts_canuse" and the m_20260_ toggle together. The
                    // span is shorter than in most other skills.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                        serverPlayerPatch.getOriginal().m_20260_(false);
                    }
                }));

        root.key1(a);
        a.key1(aa);
        aa.key1(aaa);
        aaa.key1(a);

        root.key4(skill1);
        a.key4(skill1);
        aa.key4(skill1);
        aaa.key4(skill1);

        root.key3(skill2);
        a.key3(skill2);
        aa.key3(skill2);
        aaa.key3(skill2);


        POLTERGEIST_COMBO = registryWorker.build(
                "poltergeist_combo", PoltergeistComboAttack::new,
                PoltergeistComboAttack.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true));
    }

    /**
     * Frostbound combo
     * */
    private static void buildFrostboundCombo(SkillBuildEvent event) {
        // This builder mixes TORMENT and ANTITHEUS animations. Both skills cost 1 stack and call
        // m_41674_ with the minus-2 argument.
        SkillBuildEvent.ModRegistryWorker registryWorker = event.createRegistryWorker(CelEpicMod.MOD_ID);

        ComboNode root = ComboNode.create();
        ComboNode jumpAttack = ComboNode.createNode(() -> Animations.SPEAR_TWOHAND_AIR_SLASH)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2);
        // The dash node plays RUINE_AUTO_3. The chain's third step plays ANTITHEUS_AUTO_2 rather
        // than a third TORMENT animation.
        ComboNode dashAttack = ComboNode.createNode(() -> WOMAnimations.RUINE_AUTO_3)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1);

        ComboNode a = ComboNode.create();
        ComboNode auto1 = ComboNode.createNode(() ->
                WOMAnimations.TORMENT_AUTO_1);
        a.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);
        ComboNode aa = ComboNode.create();
        ComboNode auto2 = ComboNode.createNode(() ->
                WOMAnimations.TORMENT_AUTO_2);
        aa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto2);
        ComboNode aaa = ComboNode.create();
        ComboNode auto3 = ComboNode.createNode(() ->
                WOMAnimations.ANTITHEUS_AUTO_2);
        aaa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto3);

        // skill1 plays ANTITHEUS_RUN with a cooldown value of 20. It pays at 0.1f, and its
        // "ts_canuse" bracket closes at 0.3f.
        ComboNode skill1 = ComboNode.createNode(() -> WOMAnimations.ANTITHEUS_RUN)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(20)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        item.m_41674_(level, player, item.m_41779_() - 2);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.3f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));

        // skill2 plays SOLAR_GUARD with a cooldown value of 60. At 0.2f it chains SOLAR_AUTO_4
        // with 0.5f and clears both "ts_canuse" and the m_20260_ toggle.
        ComboNode skill2 = ComboNode.createNode(() -> WOMAnimations.SOLAR_GUARD)
                .addCondition(new CooldownCondition())
                .setCooldown(60)
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(true);

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        item.m_41674_(level, player, item.m_41779_() - 2);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.2f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.playAnimationSynchronized(WOMAnimations.SOLAR_AUTO_4, 0.5f);
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                        serverPlayerPatch.getOriginal().m_20260_(false);
                    }
                }));

        root.key1(a);
        a.key1(aa);
        aa.key1(aaa);
        aaa.key1(a);

        root.key4(skill1);
        a.key4(skill1);
        aa.key4(skill1);
        aaa.key4(skill1);

        root.key3(skill2);
        a.key3(skill2);
        aa.key3(skill2);
        aaa.key3(skill2);


        FROSTBOUND_COMBO = registryWorker.build(
                "frostbound_combo", FrostboundComboAttack::new,
                FrostboundComboAttack.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true));
    }

    /**
     * Aquaflora combo
     * */
    private static void buildAquafloraCombo(SkillBuildEvent event) {
        // In this builder skill1 is a chooser node with two conditional children. Which child
        // applies depends on a boolean read from the main-hand stack. skill2 is a one-stack reload
        // animation.
        SkillBuildEvent.ModRegistryWorker registryWorker = event.createRegistryWorker(CelEpicMod.MOD_ID);

        ComboNode root = ComboNode.create();
        ComboNode jumpAttack = ComboNode.createNode(() -> WOMAnimations.MOONLESS_CRESCENT)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2);
        // The dash node plays DAGGER_DASH. The chain plays DAGGER_AUTO1 through DAGGER_AUTO3.
        ComboNode dashAttack = ComboNode.createNode(() -> Animations.DAGGER_DASH)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1);

        ComboNode a = ComboNode.create();
        ComboNode auto1 = ComboNode.createNode(() ->
                Animations.DAGGER_AUTO1);
        a.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);
        ComboNode aa = ComboNode.create();
        ComboNode auto2 = ComboNode.createNode(() ->
                Animations.DAGGER_AUTO2);
        aa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto2);
        ComboNode aaa = ComboNode.create();
        ComboNode auto3 = ComboNode.createNode(() ->
                Animations.DAGGER_AUTO3);
        aaa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto3);

        // skill1 is created with create() and has no animation of its own. Like a, aa and aaa, it
        // only holds the conditional children skill1a and skill1b.
        ComboNode skill1 = ComboNode.create();
        ComboNode skill1a = ComboNode.createNode(() -> Animations.EVISCERATE_FIRST)
                .addCondition(new CustomCondition(entityPatch -> {
                    // skill1a negates the value of
                    // m_41698_("csController").m_128471_("cs.checkPassiveIfBlooming") on the
                    // main-hand stack, and skill1b uses it unnegated. For a server player the two
                    // conditions are complements. Any other patch fails both.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        return !serverPlayerPatch.getOriginal().m_21205_()
                                .m_41698_("csController")
                                .m_128471_("cs.checkPassiveIfBlooming");
                    }
                    return false;
                }))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(40)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                        serverPlayerPatch.playAnimationSynchronized(Animations.EVISCERATE_SECOND, 0);
                    }
                }));
        // skill1b costs 3 stacks against a bound of 3, with a cooldown value of 160. For example,
        // 4 stacks pass and leave 1, while 2 stacks fail.
        ComboNode skill1b = ComboNode.createNode(() -> CorruptAnimations.TACHI_GUARD)
                .addCondition(new CustomCondition(entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        return serverPlayerPatch.getOriginal().m_21205_()
                                .m_41698_("csController")
                                .m_128471_("cs.checkPassiveIfBlooming");
                    }
                    return false;
                }))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(160)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 3);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    // AUTO_ATTACK is applied for 120 ticks at amplifier 0, visible and with an
                    // icon. At the standard 20 ticks per second that is 6 seconds. It is applied
                    // in the same event that closes "ts_canuse".
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_7292_(
                                new MobEffectInstance(ModEffects.AUTO_ATTACK.get(), 120, 0, false, true, true));
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));
        // skill1a is added before skill1b. Since their conditions are complements for a server
        // player, at most one of the two can pass for a given main-hand stack.
        skill1.addConditionAnimation(skill1a).addConditionAnimation(skill1b);

        // Here the toggles open at stamp 0, but the item call and the payment wait until 0.1f.
        // Both toggles are closed in that same 0.1f event, after the payment.
        ComboNode skill2 = ComboNode.createNode(() -> WOMAnimations.ENDERBLASTER_ONEHAND_RELOAD)
                .addCondition(new CooldownCondition())
                .setCooldown(20)
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20260_(true);
                        player.m_20049_("ts_canuse");
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();

                        Level level = player.m_9236_();

                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);

                        player.m_20260_(false);
                        player.m_20137_("ts_canuse");
                    }
                }));

        // The wiring is the same: a key1 cycle, with key4 to the chooser skill1 and key3 to skill2
        // from every node.
        root.key1(a);
        a.key1(aa);
        aa.key1(aaa);
        aaa.key1(a);

        root.key4(skill1);
        a.key4(skill1);
        aa.key4(skill1);
        aaa.key4(skill1);

        root.key3(skill2);
        a.key3(skill2);
        aa.key3(skill2);
        aaa.key3(skill2);


        // The skill is registered as "aquaflora_combo" with AquafloraComboAttack::new, and the
        // result is stored in AQUAFLORA_COMBO.
        AQUAFLORA_COMBO = registryWorker.build(
                "aquaflora_combo", AquafloraComboAttack::new,
                AquafloraComboAttack.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true));
    }

    /**
     * Aquaflora combo w/ double weapons
     * */
    private static void buildAquafloraCombo2(SkillBuildEvent event) {
        // This builder mirrors buildAquafloraCombo with dual-dagger animations. skill1a plays
        // DANCING_EDGE with no follow-up animation, and the skill2 event passes both held stacks
        // to m_41682_.
        SkillBuildEvent.ModRegistryWorker registryWorker = event.createRegistryWorker(CelEpicMod.MOD_ID);

        ComboNode root = ComboNode.create();
        // The jump node plays MOONLESS_FULLMOON and the dash node plays SWORD_DUAL_DASH, the
        // animation Crescentia uses for its skill1.
        ComboNode jumpAttack = ComboNode.createNode(() -> WOMAnimations.MOONLESS_FULLMOON)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2);
        ComboNode dashAttack = ComboNode.createNode(() -> Animations.SWORD_DUAL_DASH)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1);

        ComboNode a = ComboNode.create();
        ComboNode auto1 = ComboNode.createNode(() ->
                Animations.DAGGER_DUAL_AUTO1);
        a.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);
        ComboNode aa = ComboNode.create();
        ComboNode auto2 = ComboNode.createNode(() ->
                Animations.DAGGER_DUAL_AUTO2);
        aa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto2);
        ComboNode aaa = ComboNode.create();
        ComboNode auto3 = ComboNode.createNode(() ->
                Animations.DAGGER_DUAL_AUTO3);
        aaa.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto3);

        ComboNode skill1 = ComboNode.create();
        // skill1a uses the same negated main-hand test as the single-weapon version. It has the
        // same cost of 1 and the same cooldown value of 40. Its 0.1f event only closes
        // "ts_canuse".
        ComboNode skill1a = ComboNode.createNode(() -> Animations.DANCING_EDGE)
                .addCondition(new CustomCondition(entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        return !serverPlayerPatch.getOriginal().m_21205_()
                                .m_41698_("csController")
                                .m_128471_("cs.checkPassiveIfBlooming");
                    }
                    return false;
                }))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(40)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));
        // skill1b is the same as in buildAquafloraCombo: the unnegated test, a cooldown value of
        // 160, a cost of 3, and AUTO_ATTACK for 120 ticks at 0.1f.
        ComboNode skill1b = ComboNode.createNode(() -> CorruptAnimations.TACHI_GUARD)
                .addCondition(new CustomCondition(entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        return serverPlayerPatch.getOriginal().m_21205_()
                                .m_41698_("csController")
                                .m_128471_("cs.checkPassiveIfBlooming");
                    }
                    return false;
                }))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(160)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);

                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 3);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_7292_(
                                new MobEffectInstance(ModEffects.AUTO_ATTACK.get(), 120, 0, false, true, true));
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));
        skill1.addConditionAnimation(skill1a).addConditionAnimation(skill1b);

        // skill2 plays ENDERBLASTER_TWOHAND_RELOAD with a cooldown value of 20. Its toggles open
        // at 0 and close at 0.1f, after the payment.
        ComboNode skill2 = ComboNode.createNode(() -> WOMAnimations.ENDERBLASTER_TWOHAND_RELOAD)
                .addCondition(new CooldownCondition())
                .setCooldown(20)
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20260_(true);
                        player.m_20049_("ts_canuse");
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();

                        Level level = player.m_9236_();

                        ItemStack item = player.m_21205_();
                        // item2 comes from m_21206_ and is paired with OFF_HAND, while item is
                        // paired with MAIN_HAND. A single payment of 1 stack covers both m_41682_
                        // calls.
                        ItemStack item2 = player.m_21206_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        item2.m_41682_(level, player, InteractionHand.OFF_HAND);

                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1);

                        player.m_20260_(false);
                        player.m_20137_("ts_canuse");
                    }
                }));

        // The graph is the same as in every other builder in this class.
        root.key1(a);
        a.key1(aa);
        aa.key1(aaa);
        aaa.key1(a);

        root.key4(skill1);
        a.key4(skill1);
        aa.key4(skill1);
        aaa.key4(skill1);

        root.key3(skill2);
        a.key3(skill2);
        aa.key3(skill2);
        aaa.key3(skill2);


        // The skill is registered as "aquaflora_combo2", reusing AquafloraComboAttack::new with
        // this builder's dual-weapon graph, and stored in AQUAFLORA_COMBO2.
        AQUAFLORA_COMBO2 = registryWorker.build(
                "aquaflora_combo2", AquafloraComboAttack::new,
                AquafloraComboAttack.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true));
    }
}
