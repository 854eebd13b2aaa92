/*
 * Reads two attachment flags and the carried block; the event handlers call isBusy so that block
 * work outranks combat targets.
 */
package tordeBex.enderman_domesticado;

import net.minecraft.world.entity.monster.EnderMan;

/**
 * Utility methods to determine whether a companion is occupied with any long-running task.
 */
public final class EndermanWorkState {
    private EndermanWorkState() {
    }

    public static boolean isCollecting(EnderMan enderman) {
        return enderman.getData(ModAttachments.HAS_TARGET_BLOCK);
    }

    public static boolean isPlacing(EnderMan enderman) {
        return enderman.getData(ModAttachments.HAS_PLACE_TARGET);
    }

    public static boolean isCarrying(EnderMan enderman) {
        return enderman.getCarriedBlock() != null;
    }

    /**
     * True if any one holds, so an enderman still carrying a block stays busy even with both flags
     * cleared.
     */
    public static boolean isBusy(EnderMan enderman) {
        return isCollecting(enderman)
                || isPlacing(enderman)
                || isCarrying(enderman);
    }
}
