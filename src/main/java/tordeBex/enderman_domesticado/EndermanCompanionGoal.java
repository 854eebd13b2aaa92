/*
 * Drives a tamed enderman's movement when it is idle or carrying something. It either walks back
 * to a stored stay position or, in follow mode, tracks its owner, who is found by UUID in the
 * server's player list. Distance to the owner picks the action: beyond 12 blocks it teleports,
 * between 5 and 12 blocks it sometimes teleports for fun, beyond 3 blocks it walks, and within 3
 * blocks it stops. Both teleports use the same ring-sampling search, and two tick-based cooldowns
 * limit how often they can be tried.
 */
package tordeBex.enderman_domesticado;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.EnderMan;

public class EndermanCompanionGoal extends Goal {
    /**
     * Squared radii are compared against distanceToSqr to avoid a square root, so 144.0 means 12
     * blocks.
     */
    private static final double TELEPORT_DISTANCE_SQUARED = 12.0D * 12.0D;
    private static final double PLAYFUL_DISTANCE_SQUARED = 5.0D * 5.0D;
    private static final double STOP_DISTANCE_SQUARED = 3.0D * 3.0D;

    private final EnderMan enderman;
    /**
     * Ticks left before a catch-up teleport may be tried again after a failure. It is set to 20
     * and drops by one each server tick while the goal runs.
     */
    private int failedTeleportCooldown;
    /**
     * Set to 100 after any playful teleport attempt, whether it succeeded or not.
     */
    private int playfulTeleportCooldown;

    public EndermanCompanionGoal(EnderMan enderman) {
        this.enderman = enderman;
        // Claiming MOVE and LOOK keeps other goals that need those controls from running at the
        // same time.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private String getOwnerUuid() {
        return this.enderman.getExistingDataOrNull(ModAttachments.OWNER_UUID);
    }

    private boolean isTamed() {
        String owner = this.getOwnerUuid();
        // An empty owner string counts as untamed, the same as null.
        return owner != null && !owner.isEmpty();
    }

    private boolean hasCombatTarget() {
        LivingEntity target = this.enderman.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public boolean canUse() {
        if (EndermanWorkState.isCollecting(this.enderman)) {
            return false;
        }

        if (this.enderman.getData(ModAttachments.HAS_PLACE_TARGET)) {
            return false;
        }

        // A live combat target blocks this goal unless the enderman is carrying something, so
        // carrying takes priority over fighting.
        return this.isTamed()
                && (
                EndermanWorkState.isCarrying(this.enderman)
                        || !this.hasCombatTarget()
        );
    }

    @Override
    public boolean canContinueToUse() {
        // These are the same conditions as canUse, checked again while the goal runs, so it ends
        // as soon as collecting, a place target or combat takes over.
        if (EndermanWorkState.isCollecting(this.enderman)) {
            return false;
        }

        if (this.enderman.getData(ModAttachments.HAS_PLACE_TARGET)) {
            return false;
        }

        return this.isTamed()
                && (
                EndermanWorkState.isCarrying(this.enderman)
                        || !this.hasCombatTarget()
        );
    }

    @Override
    public void tick() {
        // On the client side nothing happens, and the server level is needed below to look up the
        // owner.
        if (!(this.enderman.level() instanceof ServerLevel level)) {
            return;
        }

        if (this.failedTeleportCooldown > 0) {
            this.failedTeleportCooldown--;
        }

        if (this.playfulTeleportCooldown > 0) {
            this.playfulTeleportCooldown--;
        }

        boolean followMode = this.enderman.getData(ModAttachments.FOLLOW_MODE);

        // Stay mode ignores the owner completely and returns before the UUID lookup.
        if (!followMode) {
            BlockPos stayPos = this.enderman.getData(ModAttachments.STAY_POSITION);

            // While carrying in stay mode, any attack target is dropped.
            if (EndermanWorkState.isCarrying(this.enderman) && this.enderman.getTarget() != null) {
                this.enderman.setTarget(null);
            }

            // Adding 0.5 to X and Z aims at the centre of the stay block.
            double distanceSq = this.enderman.distanceToSqr(
                    stayPos.getX() + 0.5D,
                    stayPos.getY(),
                    stayPos.getZ() + 0.5D
            );

            // A squared distance of 4.0 means it walks only when more than 2 blocks from the
            // centre.
            if (distanceSq > 4.0D) {
                this.enderman.getNavigation().moveTo(
                        stayPos.getX() + 0.5D,
                        stayPos.getY(),
                        stayPos.getZ() + 0.5D,
                        1.1D
                );
            } else {
                this.enderman.getNavigation().stop();
            }

            return;
        }

        String ownerUuidText = this.getOwnerUuid();

        if (ownerUuidText == null || ownerUuidText.isEmpty()) {
            this.enderman.getNavigation().stop();
            return;
        }

        UUID ownerUuid;
        try {
            // A malformed UUID string halts navigation instead of throwing an exception.
            ownerUuid = UUID.fromString(ownerUuidText);
        } catch (IllegalArgumentException exception) {
            this.enderman.getNavigation().stop();
            return;
        }

        ServerPlayer owner = level.getServer().getPlayerList().getPlayer(ownerUuid);

        // An owner who is offline or in another dimension makes it stand still.
        if (owner == null || owner.level() != level) {
            this.enderman.getNavigation().stop();
            return;
        }

        double distanceSquared = this.enderman.distanceToSqr(owner);

        if (distanceSquared > TELEPORT_DISTANCE_SQUARED) {
            this.enderman.getNavigation().stop();

            // If a teleport fails, the 20-tick cooldown means the next 20 ticks only walk toward
            // the owner.
            if (this.failedTeleportCooldown <= 0) {
                if (this.teleportNearOwner(level, owner)) {
                    this.failedTeleportCooldown = 0;
                    return;
                }

                this.failedTeleportCooldown = 20;
            }

            // It still walks toward the owner when a teleport was skipped or failed, so it keeps
            // closing the gap.
            this.enderman.getNavigation().moveTo(owner, 1.1D);
            return;
        }

        // This only fires between 5 and 12 blocks, on ticks where tickCount is a multiple of 100,
        // with a 10% chance each time.
        if (distanceSquared > PLAYFUL_DISTANCE_SQUARED
                && this.playfulTeleportCooldown <= 0
                && this.enderman.tickCount % 100 == 0
                && this.enderman.getRandom().nextFloat() < 0.10F) {
            if (this.teleportNearOwner(level, owner)) {
                this.playfulTeleportCooldown = 100;
                return;
            }

            this.playfulTeleportCooldown = 100;
        }

        if (distanceSquared > STOP_DISTANCE_SQUARED) {
            this.enderman.getNavigation().moveTo(owner, 1.1D);
        } else {
            this.enderman.getNavigation().stop();
        }
    }

    private boolean teleportNearOwner(ServerLevel level, ServerPlayer owner) {
        // It tries up to 16 random points and stops at the first teleport that succeeds.
        for (int attempt = 0; attempt < 16; attempt++) {
            double angle = this.enderman.getRandom().nextDouble() * Math.PI * 2.0D;
            // The radius falls in [2, 4), which places the target on a ring 2 to 4 blocks from the
            // owner.
            double radius = 2.0D + this.enderman.getRandom().nextDouble() * 2.0D;

            double targetX = owner.getX() + Math.cos(angle) * radius;
            double targetZ = owner.getZ() + Math.sin(angle) * radius;

            // Usamos la altura exacta del jugador.
            double targetY = owner.getY();

            // BlockPos.containing floors each coordinate to find the block cell the target point
            // is in.
            BlockPos targetFeet = BlockPos.containing(targetX, targetY, targetZ);

            if (!level.isLoaded(targetFeet)) {
                continue;
            }

            // The block under the feet must be loaded and able to hold the enderman.
            if (!level.loadedAndEntityCanStandOn(targetFeet.below(), this.enderman)) {
                continue;
            }

            // Both the feet and head cells must be free of fluid.
            if (!level.getFluidState(targetFeet).isEmpty()) {
                continue;
            }

            if (!level.getFluidState(targetFeet.above()).isEmpty()) {
                continue;
            }

            // The flag is true only for the length of randomTeleport, and the finally block resets
            // it even if the call throws.
            this.enderman.setData(ModAttachments.ALLOW_COMPANION_TELEPORT, true);

            boolean teleported;
            try {
                // randomTeleport returns false when the spot is rejected, and the loop then
                // samples another point.
                teleported = this.enderman.randomTeleport(
                        targetX,
                        targetY,
                        targetZ,
                        true
                );
            } finally {
                this.enderman.setData(ModAttachments.ALLOW_COMPANION_TELEPORT, false);
            }

            if (teleported) {
                this.enderman.getNavigation().stop();
                return true;
            }
        }

        // Returning false here means all 16 samples failed.
        return false;
    }

    @Override
    public void stop() {
        // Clears any leftover path so it does not keep walking once another goal takes over.
        this.enderman.getNavigation().stop();
    }
}
