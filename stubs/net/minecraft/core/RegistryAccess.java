// Stand-in for Minecraft 26.1: the registries of a world (the stand-in keeps its registries in BuiltInRegistries).
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess EMPTY = new RegistryAccess() {
    };
}
