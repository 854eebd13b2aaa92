// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;

public final class Blocks {
    public static final Block AIR = new Block("minecraft:air", null);
    public static final Block STONE = new Block("minecraft:stone", null);
    public static final Block BEDROCK = new Block("minecraft:bedrock", null);
    public static final Block WATER = new Block("minecraft:water", null);
    /**
     * The end portal and gateway get no block entity here, though in the game both have one.
     */
    public static final Block END_PORTAL = new Block("minecraft:end_portal", null);
    public static final Block END_PORTAL_FRAME = new Block("minecraft:end_portal_frame", null);
    public static final Block END_GATEWAY = new Block("minecraft:end_gateway", null);
    public static final Block CHEST = new ChestBlock("minecraft:chest");
    public static final Block FURNACE = new AbstractFurnaceBlock("minecraft:furnace");
    public static final Block SPAWNER = new Block("minecraft:spawner", SpawnerBlockEntity::new);
    public static final Block BARREL = new Block("minecraft:barrel", BarrelBlockEntity::new);

    private Blocks() {
    }
}
