/*
 * Hands a received chant packet's key, duration and color, unchanged, to
 * CelestisynthUtils.sendChantMessage, with the player field of the Minecraft client instance.
 */
package com.nornetix.celepic.network;

import com.nornetix.celepic.utils.CelestisynthUtils;

import net.minecraft.client.Minecraft;

public class ClientPacketHandler {

    public static void handleChant(ChantMessagePacket packet) {
        CelestisynthUtils.sendChantMessage(Minecraft.m_91087_().f_91074_, packet.key(), packet.duration(), packet.color());
    }
}
