// Stand-in for Minecraft 26.1: a saved value (compound, list, string or number).
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
