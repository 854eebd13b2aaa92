// Stand-in for Minecraft 26.1: the id of an entry in a data registry (here, a loot table).
package net.minecraft.resources;

public record ResourceKey<T>(String location) {
}
