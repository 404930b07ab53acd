// Stand-in for Celestisynth 1.3's CSArmorItem: its armour.
package com.aqutheseal.celestisynth.api.item;

import net.minecraft.world.item.Item;

public class CSArmorItem extends Item {
}
