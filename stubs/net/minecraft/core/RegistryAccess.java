// Stand-in for Minecraft 26.1.
package net.minecraft.core;

// Los registros del mundo; este sustituto guarda sus registros en BuiltInRegistries.
public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() {
    };
}
