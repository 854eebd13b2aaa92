/*
 * Drives a tamed Enderman to its stored PLACE_TARGET and sets down the block it carries. The goal
 * runs while an owner string is set, HAS_PLACE_TARGET is true and a block is carried. Each tick it
 * re-checks the target, walks until within 3 blocks of the target's center, then hands chests,
 * furnaces and spawners to their transport classes and places any other block directly. Each
 * ending clears HAS_PLACE_TARGET through finishTask, which ends the goal through canContinueToUse;
 * all endings except a missing carried block also send the owner an action-bar message.
 */
package tordeBex.enderman_domesticado;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class EndermanPlaceBlockGoal extends Goal {
    private static final double MOVE_SPEED = 1.1D;
    /**
     * The distance is kept squared (9.0) so it can be compared with distanceToSqr without a square
     * root.
     */
    private static final double PLACE_DISTANCE_SQUARED = 3.0D * 3.0D;
    /**
     * At 20 ticks per second this is 400 ticks, a 20-second limit on the whole task.
     */
    private static final int MAX_WORK_TICKS = 20 * 20;

    private final EnderMan enderman;
    private int workTicks;

    public EndermanPlaceBlockGoal(EnderMan enderman) {
        this.enderman = enderman;
        // Claiming MOVE and LOOK keeps other goals that use those flags from steering the Enderman
        // while it works.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private boolean isTamed() {
        String owner = this.enderman.getExistingDataOrNull(ModAttachments.OWNER_UUID);
        // An empty owner string counts as untamed.
        return owner != null && !owner.isEmpty();
    }

    private boolean hasPlacementTask() {
        return this.enderman.getData(ModAttachments.HAS_PLACE_TARGET);
    }

    @Override
    public boolean canUse() {
        return this.isTamed()
                && this.hasPlacementTask()
                && this.enderman.getCarriedBlock() != null;
    }

    @Override
    public boolean canContinueToUse() {
        // Continuing uses the same test, so clearing HAS_PLACE_TARGET or dropping the block stops
        // the goal on the next check.
        return this.canUse();
    }

    @Override
    public void start() {
        this.workTicks = 0;
        // Dropping any attack target and current path keeps the Enderman from chasing something
        // else while it carries out the task.
        this.enderman.setTarget(null);
        this.enderman.getNavigation().stop();
    }

    @Override
    public void tick() {
        if (!(this.enderman.level() instanceof ServerLevel level)) {
            return;
        }

        this.workTicks++;

        // The counter includes walking time, so a target that cannot be reached fails after 400
        // ticks.
        if (this.workTicks >= MAX_WORK_TICKS) {
            this.fail(level, "No pude llegar al destino.");
            return;
        }

        BlockState carriedState = this.enderman.getCarriedBlock();

        if (carriedState == null) {
            // The block was removed by other code, so the task ends quietly.
            this.finishTask();
            return;
        }

        BlockPos targetPos = this.enderman.getData(ModAttachments.PLACE_TARGET);

        // These checks run on every tick, even while walking, so a target that becomes blocked or
        // unusable ends the task early.
        if (!level.isLoaded(targetPos) || !level.getWorldBorder().isWithinBounds(targetPos)) {
            this.fail(level, "El destino ya no está disponible.");
            return;
        }

        if (!level.getBlockState(targetPos).isAir()) {
            this.fail(level, "El destino está ocupado.");
            return;
        }

        if (!carriedState.canSurvive(level, targetPos)) {
            this.fail(level, "El bloque no puede colocarse ahí.");
            return;
        }

        // The distance is measured to the block's center, so within range means within 3 blocks of
        // the middle of the target cell.
        double targetX = targetPos.getX() + 0.5D;
        double targetY = targetPos.getY() + 0.5D;
        double targetZ = targetPos.getZ() + 0.5D;

        double distanceSq = this.enderman.distanceToSqr(targetX, targetY, targetZ);

        if (distanceSq > PLACE_DISTANCE_SQUARED) {
            // A new path is requested every 10 ticks, or sooner when the navigation is idle, so
            // the route stays current without recomputing it every tick.
            if (this.enderman.tickCount % 10 == 0 || this.enderman.getNavigation().isDone()) {
                this.enderman.getNavigation().moveTo(targetX, targetY, targetZ, MOVE_SPEED);
            }

            return;
        }

        this.enderman.getNavigation().stop();

        // Any living entity inside the target cell, the Enderman included, blocks placement.
        if (!level.getEntitiesOfClass(LivingEntity.class, new AABB(targetPos)).isEmpty()) {
            this.fail(level, "Hay una criatura ocupando el lugar.");
            return;
        }

        // Air is checked again right before placing, after the entity scan.
        if (!level.getBlockState(targetPos).isAir()) {
            this.fail(level, "El destino dejó de estar libre.");
            return;
        }

        // Chests, furnaces and spawners go through their transport classes, which also restore the
        // saved block data.
        if (carriedState.is(Blocks.CHEST)) {
            if (!EndermanChestTransport.place(level, this.enderman, targetPos)) {
                this.fail(level, "No se pudo colocar el cofre.");
                return;
            }

            this.finishTask();
            this.notifyOwner(level, "Cofre colocado con su inventario.");
            return;
        }

        if (carriedState.is(Blocks.FURNACE)) {
            if (!EndermanFurnaceTransport.place(level, this.enderman, targetPos)) {
                this.fail(level, "No se pudo colocar el horno.");
                return;
            }

            this.finishTask();
            this.notifyOwner(level, "Tu Enderman colocó el horno.");
            return;
        }

        // Generador
        if (carriedState.is(Blocks.SPAWNER)) {
            if (!EndermanSpawnerTransport.place(level, this.enderman, targetPos)) {
                this.fail(level, "No se pudo colocar el generador.");
                return;
            }
            this.finishTask();
            this.notifyOwner(level, "Tu Enderman colocó el generador.");
            return;
        }

        // Seguridad: si hay un cargamento especial pendiente y el bloque
        // cargado no coincide, no vaciamos el slot como si nada.
        if (this.enderman.getData(ModAttachments.HAS_CHEST_CARGO)
                || this.enderman.getData(ModAttachments.HAS_FURNACE_CARGO)
                || this.enderman.getData(ModAttachments.HAS_SPAWNER_CARGO)) {
            this.fail(level, "Hay datos de una carga especial pendientes.");
            return;
        }

        // An ordinary block is placed with its carried state as it is, and the carried slot is
        // cleared only after setBlock succeeds.
        if (!level.setBlock(targetPos, carriedState, Block.UPDATE_ALL)) {
            this.fail(level, "No se pudo colocar el bloque.");
            return;
        }

        this.enderman.setCarriedBlock(null);
        this.finishTask();
        this.notifyOwner(level, "Tu Enderman colocó el bloque.");
    }

    private void fail(ServerLevel level, String messageText) {
        // The task is cleared before the owner is notified, so a failure never leaves the goal
        // running.
        this.finishTask();
        this.notifyOwner(level, messageText);
    }

    private void finishTask() {
        // Clearing the flag is what makes canContinueToUse return false.
        this.enderman.setData(ModAttachments.HAS_PLACE_TARGET, false);
        this.enderman.getNavigation().stop();
    }

    private void notifyOwner(ServerLevel level, String messageText) {
        String ownerText = this.enderman.getExistingDataOrNull(ModAttachments.OWNER_UUID);

        // Without a stored owner there is nobody to notify.
        if (ownerText == null || ownerText.isEmpty()) {
            return;
        }

        try {
            // An owner string that is not a valid UUID throws IllegalArgumentException, which is
            // caught below so the message is dropped; an offline owner gets nothing.
            UUID ownerUuid = UUID.fromString(ownerText);
            ServerPlayer owner = level.getServer().getPlayerList().getPlayer(ownerUuid);

            if (owner != null) {
                owner.sendOverlayMessage(Component.literal(messageText));
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void stop() {
        // Stopping navigation leaves the Enderman standing still when the goal ends, even if it
        // was interrupted mid-walk.
        this.enderman.getNavigation().stop();
    }
}
