// Stand-in for Minecraft 26.1.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    private final Direction direction;

    /**
     * Only direction kept; game keeps all.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return this.direction;
    }
}
