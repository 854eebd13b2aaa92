/*
 * Lets a tamed enderman carry a single chest together with its contents. canPickup gates the move.
 * pickup snapshots the chest into an EndermanChestCargo attachment, removes the block and sets the
 * chest as the carried state. place sets the chest back down, restores the items and resets the
 * cargo. HAS_CHEST_CARGO and CHEST_CARGO change together with the carried block. If the enderman
 * dies holding cargo, a drops listener spills the stored items plus a chest item.
 */
package tordeBex.enderman_domesticado;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public final class EndermanChestTransport {

    private EndermanChestTransport() {
    }

    public static void register() {
        NeoForge.EVENT_BUS.addListener(EndermanChestTransport::onDeathDrops);
    }

    /**
     * Refuses any chest that is half of a double chest, not exactly 27 slots, tied to a loot
     * table, custom-named, locked, carrying attachments or currently open, and refuses when the
     * enderman already holds a block or cargo.
     */
    public static boolean canPickup(
            ServerLevel level,
            EnderMan enderman,
            BlockPos pos,
            BlockState state
    ) {
        if (!level.isLoaded(pos) || !state.is(Blocks.CHEST)) {
            return false;
        }

        if (state.getValue(ChestBlock.TYPE) != ChestType.SINGLE) {
            return false;
        }

        if (enderman.getCarriedBlock() != null
                || enderman.getData(ModAttachments.HAS_CHEST_CARGO)) {
            return false;
        }

        if (!(level.getBlockEntity(pos) instanceof ChestBlockEntity chest)) {
            return false;
        }

        return chest.getContainerSize() == 27
                && chest.getLootTable() == null
                && !chest.hasCustomName()
                && !chest.isLocked()
                && !chest.hasAttachments()
                && chest.getEntitiesWithContainerOpen().isEmpty();
    }

    /**
     * Re-reads the block from the level instead of trusting the selection and runs canPickup
     * again, so a block that has changed since the order is refused.
     */
    public static boolean pickup(
            ServerLevel level,
            EnderMan enderman,
            BlockPos pos
    ) {
        BlockState state = level.getBlockState(pos);

        if (!canPickup(level, enderman, pos, state)) {
            return false;
        }

        if (!(level.getBlockEntity(pos) instanceof ChestBlockEntity chest)) {
            return false;
        }

        EndermanChestCargo cargo = EndermanChestCargo.capture(chest);

        // The snapshot must pass its own validity check before the world is touched.
        if (!cargo.isValidSingleChest()) {
            return false;
        }

        // Emptying the chest first keeps the block's removal from spilling its items into the
        // world while the cargo already holds copies of them.
        chest.clearContent();
        chest.setChanged();

        // If removal fails, the items go back into the chest if it is still there; otherwise they
        // drop at the position along with a chest item, so nothing is lost.
        if (!level.removeBlock(pos, false)) {
            if (level.getBlockEntity(pos) instanceof ChestBlockEntity original) {
                restoreItems(original, cargo);
            } else {
                dropItems(level, pos, cargo);
                dropStack(level, pos, new ItemStack(Items.CHEST));
            }

            return false;
        }

        enderman.setData(ModAttachments.CHEST_CARGO, cargo);
        enderman.setData(ModAttachments.HAS_CHEST_CARGO, true);
        // The carried state is the chest's own state, which canPickup has already checked is
        // single.
        enderman.setCarriedBlock(state);

        return true;
    }

    /**
     * Places only when the enderman carries a chest with its cargo flag set and the spot is
     * loaded, inside the world border, air and able to hold a chest.
     */
    public static boolean place(
            ServerLevel level,
            EnderMan enderman,
            BlockPos pos
    ) {
        BlockState carried = enderman.getCarriedBlock();

        if (carried == null || !carried.is(Blocks.CHEST)) {
            return false;
        }

        if (!enderman.getData(ModAttachments.HAS_CHEST_CARGO)) {
            return false;
        }

        EndermanChestCargo cargo = enderman.getData(ModAttachments.CHEST_CARGO);

        if (!cargo.isValidSingleChest()) {
            return false;
        }

        if (!level.isLoaded(pos)
                || !level.getWorldBorder().isWithinBounds(pos)
                || !level.getBlockState(pos).isAir()
                || !carried.canSurvive(level, pos)) {
            return false;
        }

        // Un cofre contiguo formaría un cofre doble.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (level.getBlockState(pos.relative(direction)).is(Blocks.CHEST)) {
                return false;
            }
        }

        // If setBlock fails nothing has changed, and the enderman keeps both the chest and its
        // cargo.
        if (!level.setBlock(pos, carried, Block.UPDATE_ALL)) {
            return false;
        }

        // When no chest block entity appeared, any chest block is removed again so the enderman
        // keeps the only copy of the cargo.
        if (!(level.getBlockEntity(pos) instanceof ChestBlockEntity chest)) {
            if (level.getBlockState(pos).is(Blocks.CHEST)) {
                level.removeBlock(pos, false);
            }

            return false;
        }

        restoreItems(chest, cargo);

        // Carry, flag and cargo are cleared only after the items are restored, so the items end up
        // in the chest alone.
        enderman.setCarriedBlock(null);
        enderman.setData(ModAttachments.HAS_CHEST_CARGO, false);
        enderman.setData(ModAttachments.CHEST_CARGO, emptyCargo());

        return true;
    }

    private static void restoreItems(
            ChestBlockEntity chest,
            EndermanChestCargo cargo
    ) {
        chest.clearContent();

        // Needs at least 27 cargo slots. Each stack is copied so the chest and the cargo never
        // share stack objects.
        for (int slot = 0; slot < 27; slot++) {
            chest.setItem(slot, cargo.slots().get(slot).copy());
        }

        chest.setChanged();
    }

    private static EndermanChestCargo emptyCargo() {
        // The reset value is 27 references to the shared empty stack.
        return new EndermanChestCargo(Collections.nCopies(27, ItemStack.EMPTY));
    }

    private static void dropStack(
            ServerLevel level,
            BlockPos pos,
            ItemStack stack
    ) {
        // Empty slots are skipped so they do not spawn item entities.
        if (stack.isEmpty()) {
            return;
        }

        // Spawns the stack at the centre of the block, as a copy.
        level.addFreshEntity(new ItemEntity(
                level,
                pos.getX() + 0.5D,
                pos.getY() + 0.5D,
                pos.getZ() + 0.5D,
                stack.copy()
        ));
    }

    private static void dropItems(
            ServerLevel level,
            BlockPos pos,
            EndermanChestCargo cargo
    ) {
        for (ItemStack stack : cargo.slots()) {
            dropStack(level, pos, stack);
        }
    }

    /**
     * Acts only for an enderman that has the cargo flag and valid cargo, adding the items at its
     * position.
     */
    private static void onDeathDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof EnderMan enderman)) {
            return;
        }

        if (!(enderman.level() instanceof ServerLevel level)) {
            return;
        }

        if (!enderman.getData(ModAttachments.HAS_CHEST_CARGO)) {
            return;
        }

        EndermanChestCargo cargo = enderman.getData(ModAttachments.CHEST_CARGO);

        if (!cargo.isValidSingleChest()) {
            return;
        }

        // If some drop is already a chest item, no extra chest is added, so the carried chest
        // yields one item rather than two.
        boolean chestAlreadyDrops = event.getDrops().stream()
                .map(ItemEntity::getItem)
                .anyMatch(stack -> stack.is(Items.CHEST));

        for (ItemStack stack : cargo.slots()) {
            if (stack.isEmpty()) {
                continue;
            }

            event.getDrops().add(new ItemEntity(
                    level,
                    enderman.getX(),
                    enderman.getY(),
                    enderman.getZ(),
                    stack.copy()
            ));
        }

        if (!chestAlreadyDrops) {
            event.getDrops().add(new ItemEntity(
                    level,
                    enderman.getX(),
                    enderman.getY(),
                    enderman.getZ(),
                    new ItemStack(Items.CHEST)
            ));
        }
    }
}
