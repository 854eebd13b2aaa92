// Stand-in for Minecraft 26.1: a saved byte value.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    public static ByteTag valueOf(boolean value) {
        return new ByteTag((byte) (value ? 1 : 0));
    }

    @Override
    public Tag copy() {
        return this;
    }
}
