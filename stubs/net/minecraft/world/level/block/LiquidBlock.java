// Stand-in for Minecraft 26.1: a block made of fluid.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
    public LiquidBlock(String id) {
        super(id);
    }

    @Override
    public boolean isLiquid() {
        return true;
    }
}
