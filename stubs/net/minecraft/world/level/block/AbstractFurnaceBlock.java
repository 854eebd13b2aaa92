// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.properties.Property;

public class AbstractFurnaceBlock extends Block {
    public static final Property<Boolean> LIT = new Property<>("lit");

    public AbstractFurnaceBlock(String id) {
        super(id, FurnaceBlockEntity::new);
        // Sets only LIT; the game adds FACING.
        this.registerDefaultState(this.defaultBlockState().setValue(LIT, false));
    }
}
