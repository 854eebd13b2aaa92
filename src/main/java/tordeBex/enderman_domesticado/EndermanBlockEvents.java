/*
 * Turns a sneaking right-click on a block, made with an empty main hand, into an order for the
 * player's nearest owned enderman within 16 blocks. If that enderman already carries a block, the
 * space next to the clicked face becomes its placement target. Otherwise the clicked block becomes
 * its pickup target, provided it passes the chest, furnace, spawner or generic carry checks.
 * Orders are stored as data attachments on the enderman, and EndermanCollectBlockGoal reads the
 * pickup ones. A handled click is cancelled with a success result so the normal block interaction
 * does not run.
 */
package tordeBex.enderman_domesticado;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class EndermanBlockEvents {

    /**
     * Search radius in blocks. It inflates the player's bounding box and, squared to 256, is the
     * starting distance bound, so an enderman in a corner of the box but more than 16 blocks away
     * is rejected.
     */
    private static final double COMMAND_RANGE = 16.0D;

    private EndermanBlockEvents() {
    }

    /**
     * Must be called once during setup; until then no clicks are turned into orders.
     */
    public static void register() {
        NeoForge.EVENT_BUS.addListener(EndermanBlockEvents::onSelectBlock);
    }

    private static void onSelectBlock(PlayerInteractEvent.RightClickBlock event) {
        // The right-click event fires once for each hand, so keeping only the main hand stops one
        // click from issuing the order twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        if (!event.getItemStack().isEmpty()) {
            return;
        }

        if (!event.getEntity().isShiftKeyDown()) {
            return;
        }

        // Client-side firings stop here, so attachments are only ever written on the server.
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        EnderMan companion = findCompanion(level, player);

        // This message is sent without consuming the event, so the normal right-click still goes
        // ahead.
        if (companion == null) {
            player.sendOverlayMessage(Component.literal("No tienes un Enderman domesticado cerca."));
            return;
        }

        BlockState carried = companion.getCarriedBlock();
        // A companion that is already carrying something gets a placement order, and the clicked
        // block is never picked up in that case.
        if (carried != null) {
            Direction face = event.getFace();
            if (face == null) {
                return;
            }

            BlockPos clickedPos = event.getPos();
            // The target is the cell beside the clicked face; clicking the top face of a block at
            // (10, 64, 5) gives (10, 65, 5).
            BlockPos placePos = clickedPos.relative(face);

            // Rejected orders still consume the click, so it does nothing else.
            if (!level.isLoaded(placePos) || !level.getWorldBorder().isWithinBounds(placePos)) {
                player.sendOverlayMessage(Component.literal("La posición de colocación no es válida."));
                consume(event);
                return;
            }

            if (!level.getBlockState(placePos).isAir()) {
                player.sendOverlayMessage(Component.literal("El lugar está ocupado."));
                consume(event);
                return;
            }

            // The position is stored immutable so a mutable event position cannot later shift the
            // stored target.
            companion.setData(ModAttachments.PLACE_TARGET, placePos.immutable());
            companion.setData(ModAttachments.HAS_PLACE_TARGET, true);
            // Dropping the attack target and the current path lets the new order start from rest.
            companion.setTarget(null);
            companion.getNavigation().stop();

            player.sendOverlayMessage(Component.literal(
                    "Colocación asignada: ["
                            + placePos.getX()
                            + ", "
                            + placePos.getY()
                            + ", "
                            + placePos.getZ()
                            + "]"
            ));

            consume(event);
            return;
        }

        BlockPos targetPos = event.getPos();
        BlockState state = level.getBlockState(targetPos);

        boolean allowed;

        // Chests, furnaces and spawners go to their transport checks. Any other block must pass
        // the carry rules and have no block entity, which refuses every other container.
        if (state.is(Blocks.CHEST)) {
            allowed = EndermanChestTransport.canPickup(level, companion, targetPos, state);
        } else if (state.is(Blocks.FURNACE)) {
            allowed = EndermanFurnaceTransport.canPickup(level, companion, targetPos, state);
        } else if (state.is(Blocks.SPAWNER)) {
            allowed = EndermanSpawnerTransport.canPickup(level, companion, targetPos, state);
        } else {
            allowed = EndermanBlockRules.canCarry(state)
                    && level.getBlockEntity(targetPos) == null;
        }

        if (!allowed) {
            player.sendOverlayMessage(Component.literal("Tu Enderman no puede recoger este bloque."));
            consume(event);
            return;
        }

        companion.setData(ModAttachments.TARGET_BLOCK, targetPos.immutable());
        companion.setData(ModAttachments.HAS_TARGET_BLOCK, true);
        // A pickup order clears any pending placement flag, so the newest order replaces the older
        // one.
        companion.setData(ModAttachments.HAS_PLACE_TARGET, false);
        companion.setTarget(null);
        companion.getNavigation().stop();

        player.sendOverlayMessage(Component.literal(
                "Bloque seleccionado: " + state.getBlock().getName().getString()
        ));

        consume(event);
    }

    /**
     * Returns the closest living enderman whose stored owner string equals this player's UUID,
     * strictly closer than 16 blocks, or null if there is none. On a tie, the first enderman found
     * is kept.
     */
    private static EnderMan findCompanion(ServerLevel level, ServerPlayer player) {
        EnderMan nearest = null;
        double nearestDistance = COMMAND_RANGE * COMMAND_RANGE;

        for (EnderMan candidate : level.getEntitiesOfClass(
                EnderMan.class,
                player.getBoundingBox().inflate(COMMAND_RANGE)
        )) {
            if (!candidate.isAlive()) {
                continue;
            }

            String owner = candidate.getExistingDataOrNull(ModAttachments.OWNER_UUID);
            // Ownership is compared on the UUID's string form, and endermen with no owner
            // attachment are skipped.
            if (owner == null || !owner.equals(player.getUUID().toString())) {
                continue;
            }

            double distance = candidate.distanceToSqr(player);
            if (distance < nearestDistance) {
                nearest = candidate;
                nearestDistance = distance;
            }
        }

        return nearest;
    }

    /**
     * Sets a success result and cancels the event, so the click counts as handled and the block's
     * own use action does not run.
     */
    private static void consume(PlayerInteractEvent.RightClickBlock event) {
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
