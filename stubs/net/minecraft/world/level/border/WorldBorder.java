// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    /**
     * Fixed here, though game borders resize.
     */
    private final double size = 5.9999968E7;

    public boolean isWithinBounds(BlockPos pos) {
        double half = this.size / 2.0D;
        return pos.getX() + 1 > -half && pos.getX() < half && pos.getZ() + 1 > -half && pos.getZ() < half;
    }
}
