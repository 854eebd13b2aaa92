// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class BlockEntity extends AttachmentHolder {
    protected final BlockPos worldPosition;
    private BlockState blockState;
    protected Level level;

    protected BlockEntity(BlockPos pos, BlockState blockState) {
        this.worldPosition = pos;
        this.blockState = blockState;
    }

    public BlockState getBlockState() {
        return this.blockState;
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    // En el juego marca el chunk para guardarlo; el mundo de este sustituto no se guarda en disco.
    public void setChanged() {
    }

    protected abstract void loadAdditional(TagValueInput input);

    protected abstract void saveAdditional(TagValueOutput output);

    /**
     * The game also reads saved data components here, while this stub loads only fields and
     * attachments.
     */
    public final void loadWithComponents(TagValueInput input) {
        this.loadAdditional(input);
        this.deserializeAttachments(input);
    }

    /**
     * The game also writes data components here.
     */
    public final CompoundTag saveWithoutMetadata(RegistryAccess registries) {
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, registries);
        this.saveAdditional(output);
        this.serializeAttachments(output);
        return output.buildResult();
    }
}
