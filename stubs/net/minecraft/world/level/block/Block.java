// Stand-in for Minecraft 26.1: a kind of block, with its default state and the block entity it holds.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;

    private final String id;
    private BlockState defaultBlockState;

    public Block(String id) {
        this.id = id;
        this.defaultBlockState = new BlockState(this, Map.of());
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

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }

    public boolean canSurvive(BlockState state, Level level, BlockPos pos) {
        return true;
    }

    public boolean isLiquid() {
        return false;
    }

    @Override
    public String toString() {
        return "Block{" + this.id + "}";
    }
}
