// Stand-in for Minecraft 26.1: access to the registries while reading or writing saved data.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
