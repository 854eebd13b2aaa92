// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_SUPPRESS_DROPS = 32;
    public static final int UPDATE_SKIP_BLOCK_ENTITY_SIDEEFFECTS = 256;
    public static final int UPDATE_ALL = 3;

    private final String id;
    private final BiFunction<BlockPos, BlockState, BlockEntity> blockEntity;
    private BlockState defaultBlockState = new BlockState(this, Map.of());

    public Block(String id, BiFunction<BlockPos, BlockState, BlockEntity> blockEntity) {
        this.id = id;
        this.blockEntity = blockEntity;
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState defaultBlockState() {
        return this.defaultBlockState;
    }

    public Component getName() {
        return Component.translatable("block." + this.id.replace(':', '.'));
    }

    /**
     * Gives null when there is no factory, while in the game only EntityBlock types make block
     * entities.
     */
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return this.blockEntity == null ? null : this.blockEntity.apply(pos, state);
    }

    @Override
    public String toString() {
        return this.id;
    }
}
