// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: a byte buffer with ints and length-prefixed UTF-8 strings.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuffer buffer = ByteBuffer.allocate(32767);
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        buffer.putInt(value);
        return this;
    }

    public int readInt() {
        int value = buffer.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The length goes as a 4-byte int, while Minecraft writes a VarInt and checks a maximum.
        writeInt(bytes.length).buffer.put(bytes);
        return this;
    }

    public String m_130277_() {
        int length = readInt();
        String text = new String(buffer.array(), readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return text;
    }
}
