// Stand-in for Minecraft 1.20.1's ClientboundSetCameraPacket: names the entity the client views from.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundSetCameraPacket implements Packet {
    public final int cameraId;

    public ClientboundSetCameraPacket(Entity camera) {
        cameraId = camera.m_19879_();
    }
}
