// Stand-in for Minecraft 26.1: the data a block keeps beside its state; saved to and loaded from a compound tag.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class BlockEntity extends AttachmentHolder {
    protected final BlockPos worldPosition;
    private BlockState blockState;
    protected Level level;

    protected BlockEntity(BlockPos pos, BlockState blockState) {
        this.worldPosition = pos;
        this.blockState = blockState;
    }

    public BlockPos getBlockPos() {
        return this.worldPosition;
    }

    public BlockState getBlockState() {
        return this.blockState;
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }

    public Level getLevel() {
        return this.level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    // En el juego marca el chunk para guardarlo; el mundo de este sustituto no se guarda en disco.
    public void setChanged() {
    }

    protected void loadAdditional(ValueInput input) {
    }

    protected void saveAdditional(ValueOutput output) {
    }

    public final void loadWithComponents(ValueInput input) {
        this.loadAdditional(input);
        this.deserializeAttachments(input);
    }

    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, registries);
        this.saveAdditional(output);
        this.serializeAttachments(output);
        return output.buildResult();
    }
}
