/*
 * Sends a chant message through Celestisynth's weapon utility, using an empty anonymous subtype
 * only to reach its instance method.
 */
package com.nornetix.celepic.utils;

import com.aqutheseal.celestisynth.api.item.CSWeaponUtil;

import net.minecraft.world.entity.player.Player;

public class CelestisynthUtils {

    public static void sendChantMessage(Player player, String key, int duration, int color) {
        new CSWeaponUtil() {
        }.chantMessage(player, key, duration, color);
    }

}
