// Stand-in for Minecraft 26.1: the blocks the mod and its example use.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block("minecraft:air");
    public static final Block STONE = new Block("minecraft:stone");
    public static final Block BEDROCK = new Block("minecraft:bedrock");
    public static final Block WATER = new LiquidBlock("minecraft:water");
    public static final Block END_PORTAL = new Block("minecraft:end_portal");
    public static final Block END_PORTAL_FRAME = new Block("minecraft:end_portal_frame");
    public static final Block END_GATEWAY = new Block("minecraft:end_gateway");
    public static final Block CHEST = new ChestBlock("minecraft:chest");
    public static final Block FURNACE = new FurnaceBlock("minecraft:furnace");
    public static final Block SPAWNER = new SpawnerBlock("minecraft:spawner");
    public static final Block BARREL = new BarrelBlock("minecraft:barrel");

    private Blocks() {
    }
}
