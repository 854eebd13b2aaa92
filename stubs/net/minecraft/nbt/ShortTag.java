// Stand-in for Minecraft 26.1: a saved short value.
package net.minecraft.nbt;

public record ShortTag(short value) implements Tag {
    @Override
    public Tag copy() {
        return this;
    }
}
