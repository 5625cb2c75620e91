// Stand-in for the host, written for this mod's calls; not Minecraft's code. RegistryByteBuf: the bytes of one packet.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_9129 {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readIndex;

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        int value = bytes.getInt(readIndex);
        readIndex += 4;
        return value;
    }

    public void writeBoolean(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return bytes.get(readIndex++) != 0;
    }

    /**
     * Prefixes a plain 4-byte length and checks no maximum, unlike Minecraft's VarInt length and
     * 32767-character limit.
     */
    public void writeString(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        writeInt(utf8.length);
        bytes.put(utf8);
    }

    public String readString() {
        int length = readInt();
        String value = new String(bytes.array(), readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        return value;
    }

    public int readableBytes() {
        return bytes.position() - readIndex;
    }
}
