/*
 * Moves a spawner block between the world and an Enderman's carried block without losing its
 * block-entity data. pickup validates through canPickup, snapshots the spawner's NBT into
 * EndermanSpawnerCargo, removes the block without drops and then sets cargo, flag and carried
 * state. place reverses this into an air position: it places the carried state, loads the snapshot
 * into the new block entity, notifies clients and clears the Enderman's cargo. In both directions
 * the Enderman's state changes only after the world change has succeeded.
 */
package tordeBex.enderman_domesticado;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;

/**
 * Handles the relocation lifecycle for spawner blocks carried by companion Endermen.
 */
public final class EndermanSpawnerTransport {

    private EndermanSpawnerTransport() {
    }

    /**
     * Rejects unloaded or out-of-border positions, non-spawners and an Enderman already holding
     * any block or any of the three cargo flags; a spawner block entity with data attachments is
     * also refused.
     */
    public static boolean canPickup(ServerLevel level, EnderMan enderman, BlockPos pos, BlockState state) {
        if (!level.isLoaded(pos) || !level.getWorldBorder().isWithinBounds(pos)) {
            return false;
        }

        if (!state.is(Blocks.SPAWNER)) {
            return false;
        }

        if (enderman.getCarriedBlock() != null) {
            return false;
        }

        if (enderman.getData(ModAttachments.HAS_CHEST_CARGO)
                || enderman.getData(ModAttachments.HAS_FURNACE_CARGO)
                || enderman.getData(ModAttachments.HAS_SPAWNER_CARGO)) {
            return false;
        }

        if (!(level.getBlockEntity(pos) instanceof SpawnerBlockEntity spawner)) {
            return false;
        }

        return !spawner.hasAttachments();
    }

    public static boolean pickup(ServerLevel level, EnderMan enderman, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (!canPickup(level, enderman, pos, state)) {
            return false;
        }

        // Fetched again because canPickup's pattern variable does not reach this method.
        if (!(level.getBlockEntity(pos) instanceof SpawnerBlockEntity spawner)) {
            return false;
        }

        EndermanSpawnerCargo cargo = EndermanSpawnerCargo.capture(level, spawner);
        // An empty snapshot aborts before the block is touched.
        if (cargo.data().isEmpty()) {
            return false;
        }

        // Drops are suppressed and block-entity side effects skipped, so removal yields no item;
        // after this the cargo holds the spawner's only data.
        boolean removed = level.setBlock(pos, Blocks.AIR.defaultBlockState(),
                Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS | Block.UPDATE_SKIP_BLOCK_ENTITY_SIDEEFFECTS);
        if (!removed) {
            return false;
        }

        // If removal failed above, none of these three values were set.
        enderman.setData(ModAttachments.SPAWNER_CARGO, cargo);
        enderman.setData(ModAttachments.HAS_SPAWNER_CARGO, true);
        enderman.setCarriedBlock(state);
        return true;
    }

    public static boolean place(ServerLevel level, EnderMan enderman, BlockPos pos) {
        BlockState carried = enderman.getCarriedBlock();
        // Both the carried spawner state and the flag are required, matching what pickup sets.
        if (carried == null || !carried.is(Blocks.SPAWNER) || !enderman.getData(ModAttachments.HAS_SPAWNER_CARGO)) {
            return false;
        }

        if (!level.isLoaded(pos) || !level.getWorldBorder().isWithinBounds(pos)) {
            return false;
        }

        // Only air is replaced, so an existing block is never overwritten.
        if (!level.getBlockState(pos).isAir()) {
            return false;
        }

        EndermanSpawnerCargo cargo = enderman.getData(ModAttachments.SPAWNER_CARGO);
        CompoundTag data = cargo.data();
        if (data.isEmpty()) {
            return false;
        }

        if (!level.setBlock(pos, carried, Block.UPDATE_ALL)) {
            return false;
        }

        // If no spawner block entity appeared, any placed spawner is removed again and the
        // Enderman keeps its cargo for another attempt.
        if (!(level.getBlockEntity(pos) instanceof SpawnerBlockEntity spawner)) {
            if (level.getBlockState(pos).is(Blocks.SPAWNER)) {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(),
                        Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS | Block.UPDATE_SKIP_BLOCK_ENTITY_SIDEEFFECTS);
            }
            return false;
        }

        // setChanged marks the loaded data for saving, and sendBlockUpdated pushes it to clients.
        spawner.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), data));
        spawner.setChanged();
        level.sendBlockUpdated(pos, carried, carried, Block.UPDATE_CLIENTS);

        // Cleared only after the load; the empty cargo tag left behind is itself rejected by
        // place.
        enderman.setCarriedBlock(null);
        enderman.setData(ModAttachments.HAS_SPAWNER_CARGO, false);
        enderman.setData(ModAttachments.SPAWNER_CARGO, new EndermanSpawnerCargo(new CompoundTag()));
        return true;
    }
}
