/*
 * Carries a chant key with two int values to a client. encode and decode must keep the same field
 * order, key then duration then color, or the two ints arrive swapped. handle queues the display
 * for ClientPacketHandler on the network event's work queue.
 */
package com.nornetix.celepic.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record ChantMessagePacket(String key, int duration, int color) {

    public static void encode(ChantMessagePacket packet, FriendlyByteBuf buf) {
        buf.m_130070_(packet.key);
        buf.writeInt(packet.duration);
        buf.writeInt(packet.color);
    }

    public static ChantMessagePacket decode(FriendlyByteBuf buf) {
        return new ChantMessagePacket(buf.m_130277_(), buf.readInt(), buf.readInt());
    }

    public static void handle(ChantMessagePacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> ClientPacketHandler.handleChant(packet));
        context.get().setPacketHandled(true);
    }
}
