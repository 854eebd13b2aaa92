// Stand-in for Minecraft 26.1.
package net.minecraft.nbt;

import java.util.ArrayList;

// Una lista guardada de valores simples.
public class ListTag extends ArrayList<Object> {
    public ListTag copy() {
        ListTag copy = new ListTag();
        for (Object tag : this) {
            copy.add(CompoundTag.copyOf(tag));
        }
        return copy;
    }
}
