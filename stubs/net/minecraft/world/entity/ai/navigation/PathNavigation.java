// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
    private final Mob mob;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speedModifier;
    private boolean done = true;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speedModifier = speedModifier;
        this.done = false;
        // Always accepts the target, while Minecraft returns false when no path is found.
        return true;
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        return this.moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier);
    }

    public void stop() {
        this.done = true;
    }

    public boolean isDone() {
        return this.done;
    }

    public void tick() {
        if (this.done) {
            return;
        }
        double step = this.speedModifier * this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
        double distance = Math.sqrt(this.mob.distanceToSqr(this.targetX, this.targetY, this.targetZ));
        if (distance <= step) {
            this.mob.setPos(this.targetX, this.targetY, this.targetZ);
            this.done = true;
            return;
        }
        double scale = step / distance;
        // Moves straight through blocks by speed times the movement attribute each tick, with no
        // path finding.
        this.mob.setPos(
                this.mob.getX() + (this.targetX - this.mob.getX()) * scale,
                this.mob.getY() + (this.targetY - this.mob.getY()) * scale,
                this.mob.getZ() + (this.targetZ - this.mob.getZ()) * scale
        );
    }
}
