// Stand-in for Minecraft 26.1.
package net.minecraft.network;

import java.util.Arrays;

public class RegistryFriendlyByteBuf {
    private byte[] data;
    private int writerIndex;
    private int readerIndex;

    /**
     * Copies the given bytes and makes them all readable, unlike the game's buffer, which wraps a
     * Netty buffer together with registry access.
     */
    public RegistryFriendlyByteBuf(byte[] data) {
        this.data = data.clone();
        this.writerIndex = data.length;
    }

    public RegistryFriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            this.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.writeByte(value);
        return this;
    }

    private void writeByte(int value) {
        if (this.writerIndex == this.data.length) {
            this.data = Arrays.copyOf(this.data, this.data.length * 2 + 8);
        }
        this.data[this.writerIndex++] = (byte) value;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            if (this.readerIndex >= this.writerIndex) {
                throw new IndexOutOfBoundsException("Faltan bytes para un VarInt");
            }
            byte next = this.data[this.readerIndex++];
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    public byte[] array() {
        return Arrays.copyOf(this.data, this.writerIndex);
    }
}
