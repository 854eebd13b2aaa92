/*
 * Decides whether an enderman may carry a given block state. Air is always refused, as are the
 * four blocks in the fixed set. Every other block is allowed.
 */
package tordeBex.enderman_domesticado;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class EndermanBlockRules {

    private static final Set<Block> FORBIDDEN_BLOCKS = Set.of(
            Blocks.BEDROCK,
            Blocks.END_PORTAL,
            Blocks.END_PORTAL_FRAME,
            Blocks.END_GATEWAY
    );

    private EndermanBlockRules() {
    }

    public static boolean canCarry(BlockState state) {
        if (state.isAir()) {
            return false;
        }

        // Matching is by Block, so every state of a forbidden block is refused whatever its
        // properties.
        return !FORBIDDEN_BLOCKS.contains(state.getBlock());
    }
}
