// Stand-in for Minecraft 26.1: a loot table; the stand-in keeps only its id on containers.
package net.minecraft.world.level.storage.loot;

public final class LootTable {
    private LootTable() {
    }
}
