/*
 * Opens the mod's one network channel, named main, and registers the chant packet on it. Client
 * and server each accept only the exact version string "1", so a peer with a different string is
 * refused.
 */
package com.nornetix.celepic.network;

import com.nornetix.celepic.CelEpicMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(CelEpicMod.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    public static void register() {
        // Id 0 must match on both sides, so any added message needs a fresh id.
        INSTANCE.registerMessage(0, ChantMessagePacket.class,
                ChantMessagePacket::encode, ChantMessagePacket::decode, ChantMessagePacket::handle);
    }
}
