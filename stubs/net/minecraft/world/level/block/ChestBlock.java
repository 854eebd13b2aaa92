// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.Property;

public class ChestBlock extends Block {
    public static final Property<ChestType> TYPE = new Property<>("type");

    public ChestBlock(String id) {
        super(id, ChestBlockEntity::new);
        // Sets only TYPE; game adds FACING, WATERLOGGED.
        this.registerDefaultState(this.defaultBlockState().setValue(TYPE, ChestType.SINGLE));
    }
}
