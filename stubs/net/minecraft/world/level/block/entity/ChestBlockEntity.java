// Stand-in for Minecraft 26.1: the chest's 27 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends RandomizableContainerBlockEntity {
    public ChestBlockEntity(BlockPos pos, BlockState blockState) {
        super(pos, blockState, 27);
    }
}
