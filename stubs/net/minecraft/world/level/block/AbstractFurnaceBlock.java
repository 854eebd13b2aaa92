// Stand-in for Minecraft 26.1: a furnace-like block, lit while it burns fuel.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class AbstractFurnaceBlock extends Block {
    public static final BooleanProperty LIT = new BooleanProperty("lit");

    protected AbstractFurnaceBlock(String id) {
        super(id);
        this.registerDefaultState(this.defaultBlockState().setValue(LIT, false));
    }
}
