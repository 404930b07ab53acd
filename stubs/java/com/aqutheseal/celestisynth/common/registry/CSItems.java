// Stand-in for Celestisynth 1.3's CSItems (the weapons the mod binds).
package com.aqutheseal.celestisynth.common.registry;

import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import com.aqutheseal.celestisynth.common.item.weapons.AquafloraItem;
import com.aqutheseal.celestisynth.common.item.weapons.BreezebreakerItem;
import com.aqutheseal.celestisynth.common.item.weapons.FrostboundItem;
import com.aqutheseal.celestisynth.common.item.weapons.KeresItem;
import com.aqutheseal.celestisynth.common.item.weapons.RainfallSerenityItem;
import com.aqutheseal.celestisynth.common.item.weapons.SolarisItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CSItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "celestisynth");
    public static final RegistryObject<Item> CRESCENTIA = ITEMS.register("crescentia", SkilledSwordItem::new);
    public static final RegistryObject<Item> SOLARIS = ITEMS.register("solaris", SolarisItem::new);
    public static final RegistryObject<Item> KERES = ITEMS.register("keres", KeresItem::new);
    public static final RegistryObject<Item> BREEZEBREAKER = ITEMS.register("breezebreaker", BreezebreakerItem::new);
    public static final RegistryObject<Item> POLTERGEIST = ITEMS.register("poltergeist", SkilledSwordItem::new);
    public static final RegistryObject<Item> FROSTBOUND = ITEMS.register("frostbound", FrostboundItem::new);
    public static final RegistryObject<Item> AQUAFLORA = ITEMS.register("aquaflora", AquafloraItem::new);
    public static final RegistryObject<Item> RAINFALL_SERENITY = ITEMS.register("rainfall_serenity", RainfallSerenityItem::new);
}
