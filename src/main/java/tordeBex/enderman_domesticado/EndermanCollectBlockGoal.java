/*
 * An AI goal that walks a tamed enderman to the block its owner selected and picks it up. It runs
 * while an owner is set, HAS_TARGET_BLOCK is true and the enderman holds nothing. Each tick it
 * re-checks the target and paths toward it until within 3 blocks. It then hands chests, furnaces
 * and spawners to their transport classes, or removes an ordinary block and carries it. Every
 * outcome clears HAS_TARGET_BLOCK, which ends the goal, and a 400-tick limit makes it give up.
 */
package tordeBex.enderman_domesticado;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class EndermanCollectBlockGoal extends Goal {

    private static final double MOVE_SPEED = 1.10D;
    /**
     * Nine is 3 squared, measured to the block's centre.
     */
    private static final double ARRIVAL_DISTANCE_SQUARED = 9.0D;
    /**
     * 400 ticks is 20 seconds at the normal 20 ticks per second.
     */
    private static final int MAX_WORK_TICKS = 400;

    private final EnderMan enderman;

    private int workTicks = 0;

    public EndermanCollectBlockGoal(EnderMan enderman) {
        this.enderman = enderman;
        // The MOVE and LOOK flags keep other goals that need movement or looking from running at
        // the same time.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private boolean isTamed() {
        String owner = enderman.getExistingDataOrNull(ModAttachments.OWNER_UUID);
        // An empty owner string counts as untamed.
        return owner != null && !owner.isEmpty();
    }

    private boolean hasTask() {
        return enderman.getData(ModAttachments.HAS_TARGET_BLOCK);
    }

    @Override
    public boolean canUse() {
        return isTamed()
                && hasTask()
                && enderman.getCarriedBlock() == null;
    }

    @Override
    public boolean canContinueToUse() {
        // Once the flag is cleared or a block is carried, the goal stops at the next check.
        return canUse();
    }

    @Override
    public void start() {
        workTicks = 0;
        enderman.getNavigation().stop();
        enderman.setTarget(null);
    }

    @Override
    public void tick() {
        if (!(enderman.level() instanceof ServerLevel level)) {
            return;
        }

        // The counter is reset only in start, so the limit covers one whole run of the goal.
        workTicks++;

        if (workTicks >= MAX_WORK_TICKS) {
            finishTask();
            return;
        }

        BlockPos targetPos = enderman.getData(ModAttachments.TARGET_BLOCK);

        // An unloaded target ends the task instead of being loaded.
        if (!level.isLoaded(targetPos)) {
            finishTask();
            return;
        }

        BlockState state = level.getBlockState(targetPos);

        if (!canCollectTarget(level, targetPos, state)) {
            finishTask();
            return;
        }

        double x = targetPos.getX() + 0.5D;
        double y = targetPos.getY() + 0.5D;
        double z = targetPos.getZ() + 0.5D;

        double distanceSquared = enderman.distanceToSqr(x, y, z);

        if (distanceSquared > ARRIVAL_DISTANCE_SQUARED) {
            // Repaths every 10 ticks, or as soon as the path finishes, toward the space above the
            // block, so a moving enderman keeps a fresh route.
            if (enderman.tickCount % 10 == 0 || enderman.getNavigation().isDone()) {
                enderman.getNavigation().moveTo(
                        x,
                        targetPos.getY() + 1.0D,
                        z,
                        MOVE_SPEED
                );
            }

            return;
        }

        enderman.getNavigation().stop();

        // The block and its permission are checked once more right before acting.
        state = level.getBlockState(targetPos);

        if (!canCollectTarget(level, targetPos, state)) {
            finishTask();
            return;
        }

        // The transport's result is ignored and the task ends either way, so a failed pickup has
        // to be ordered again.
        if (state.is(Blocks.CHEST)) {
            EndermanChestTransport.pickup(level, enderman, targetPos);
            finishTask();
            return;
        }

        if (state.is(Blocks.FURNACE)) {
            EndermanFurnaceTransport.pickup(level, enderman, targetPos);
            finishTask();
            return;
        }

        if (state.is(Blocks.SPAWNER)) {
            EndermanSpawnerTransport.pickup(level, enderman, targetPos);
            finishTask();
            return;
        }

        // Removal without drops; the carried state is set only after removal succeeds, so a failed
        // removal never yields a carried copy.
        if (!level.removeBlock(targetPos, false)) {
            finishTask();
            return;
        }

        enderman.setCarriedBlock(state);
        finishTask();
    }

    /**
     * Uses the same routing as the click handler, so selection and collection agree on what may be
     * taken.
     */
    private boolean canCollectTarget(ServerLevel level, BlockPos pos, BlockState state) {
        if (state.is(Blocks.CHEST)) {
            return EndermanChestTransport.canPickup(level, enderman, pos, state);
        }

        if (state.is(Blocks.SPAWNER)) {
            return EndermanSpawnerTransport.canPickup(level, enderman, pos, state);
        }

        if (state.is(Blocks.FURNACE)) {
            return EndermanFurnaceTransport.canPickup(level, enderman, pos, state);
        }

        return EndermanBlockRules.canCarry(state)
                && level.getBlockEntity(pos) == null;
    }

    /**
     * Clearing the flag is what makes canUse false.
     */
    private void finishTask() {
        enderman.setData(ModAttachments.HAS_TARGET_BLOCK, false);
        enderman.getNavigation().stop();
    }

    @Override
    public void stop() {
        // Only the path is stopped and the task flag stays set, so an interrupted goal can start
        // again later.
        enderman.getNavigation().stop();
    }
}
