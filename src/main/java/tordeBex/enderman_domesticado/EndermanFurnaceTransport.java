/*
 * Moves a plain furnace into an Enderman's hands and back out again, keeping its contents and
 * cooking progress. pickup re-runs canPickup, snapshots the block entity into an
 * EndermanFurnaceCargo and removes the block without drops. It then stores the cargo, sets the
 * HAS_FURNACE_CARGO flag and makes the Enderman carry the furnace state. place reverses this: it
 * needs both the carried furnace and the flag, places a block, reloads the saved tag into the new
 * block entity, and only then clears the carried block, the flag and the cargo.
 */
package tordeBex.enderman_domesticado;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;

public final class EndermanFurnaceTransport {
    public static boolean canPickup(
            ServerLevel level,
            EnderMan enderman,
            BlockPos blockPos,
            BlockState blockState
    ) {
        // The cheap world checks run first, so an unloaded or non-furnace position never reaches
        // the block-entity lookup.
        if (!level.isLoaded(blockPos) || !blockState.is(Blocks.FURNACE)) {
            return false;
        }

        if (enderman.getCarriedBlock() != null) {
            return false;
        }

        // An Enderman holds only one special cargo at a time, so an existing chest or furnace
        // payload blocks a new pickup.
        if (enderman.getData(ModAttachments.HAS_CHEST_CARGO)) {
            return false;
        }

        if (enderman.getData(ModAttachments.HAS_FURNACE_CARGO)) {
            return false;
        }

        if (!(level.getBlockEntity(blockPos) instanceof FurnaceBlockEntity furnace)) {
            return false;
        }

        // Only the standard three-slot furnace layout is accepted.
        if (furnace.getContainerSize() != 3) {
            return false;
        }

        // Furnaces with a custom name, a lock or data attachments are refused.
        if (furnace.hasCustomName() || furnace.isLocked() || furnace.hasAttachments()) {
            return false;
        }

        // Pickup is refused while any entity has this furnace's menu open.
        return furnace.getEntitiesWithContainerOpen().isEmpty();
    }

    public static boolean pickup(ServerLevel level, EnderMan enderman, BlockPos blockPos) {
        BlockState blockState = level.getBlockState(blockPos);

        if (!canPickup(level, enderman, blockPos, blockState)) {
            return false;
        }

        // canPickup already ran this check; it is repeated here to bind the furnace variable.
        if (!(level.getBlockEntity(blockPos) instanceof FurnaceBlockEntity furnace)) {
            return false;
        }

        // The snapshot must be taken before setBlock, because replacing the block with air removes
        // the block entity.
        EndermanFurnaceCargo cargo = EndermanFurnaceCargo.capture(level, furnace);

        // Drop suppression and skipped block-entity side effects keep the furnace's items from
        // spilling, since those items now travel inside the cargo.
        boolean removed = level.setBlock(
                blockPos,
                Blocks.AIR.defaultBlockState(),
                Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS | Block.UPDATE_SKIP_BLOCK_ENTITY_SIDEEFFECTS
        );

        // If the block was not replaced, the snapshot is loaded back into the furnace still
        // standing there, and the Enderman is left unchanged.
        if (!removed) {
            if (level.getBlockEntity(blockPos) instanceof FurnaceBlockEntity originalFurnace) {
                originalFurnace.loadWithComponents(
                        TagValueInput.create(
                                ProblemReporter.DISCARDING,
                                level.registryAccess(),
                                cargo.data()
                        )
                );
                originalFurnace.setChanged();
            }

            return false;
        }

        // Cargo and flag are set before the carried block, so the carried furnace state never
        // exists without its data.
        enderman.setData(ModAttachments.FURNACE_CARGO, cargo);
        enderman.setData(ModAttachments.HAS_FURNACE_CARGO, true);
        enderman.setCarriedBlock(blockState);

        return true;
    }

    public static boolean place(ServerLevel level, EnderMan enderman, BlockPos blockPos) {
        BlockState carriedState = enderman.getCarriedBlock();

        // A carried furnace without the HAS_FURNACE_CARGO flag is refused, so place never creates
        // a furnace with no saved data.
        if (carriedState == null || !carriedState.is(Blocks.FURNACE)) {
            return false;
        }

        if (!enderman.getData(ModAttachments.HAS_FURNACE_CARGO)) {
            return false;
        }

        // The target must be loaded, inside the world border and currently air.
        if (!level.isLoaded(blockPos) || !level.getWorldBorder().isWithinBounds(blockPos)) {
            return false;
        }

        if (!level.getBlockState(blockPos).isAir()) {
            return false;
        }

        EndermanFurnaceCargo cargo = enderman.getData(ModAttachments.FURNACE_CARGO);
        CompoundTag savedData = cargo.data();

        // The LIT property follows the saved burn time: 0 or a missing key gives an unlit furnace,
        // while 120 gives a lit one.
        boolean lit = savedData.getShortOr("lit_time_remaining", (short) 0) > 0;
        BlockState stateToPlace = carriedState.setValue(AbstractFurnaceBlock.LIT, lit);

        // UPDATE_ALL lets the furnace block create its own fresh block entity, which is filled
        // from the tag below.
        if (!level.setBlock(blockPos, stateToPlace, Block.UPDATE_ALL)) {
            return false;
        }

        if (!(level.getBlockEntity(blockPos) instanceof FurnaceBlockEntity furnace)) {
            return false;
        }

        // Loading restores the items and timers, and setChanged marks the chunk for saving.
        furnace.loadWithComponents(
                TagValueInput.create(
                        ProblemReporter.DISCARDING,
                        level.registryAccess(),
                        savedData
                )
        );
        furnace.setChanged();

        // The Enderman's state is cleared only after the data has been loaded; the cargo is reset
        // to an empty tag rather than removed.
        enderman.setCarriedBlock(null);
        enderman.setData(ModAttachments.HAS_FURNACE_CARGO, false);
        enderman.setData(
                ModAttachments.FURNACE_CARGO,
                new EndermanFurnaceCargo(new CompoundTag())
        );

        return true;
    }

    /**
     * The private constructor keeps this a static-only helper.
     */
    private EndermanFurnaceTransport() {
    }
}
