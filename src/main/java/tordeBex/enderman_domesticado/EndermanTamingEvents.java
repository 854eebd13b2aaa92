/*
 * Makes an enderman whose OWNER_UUID attachment holds a non-empty string act as a companion, by
 * hooking game events whose handlers each check that attachment before acting. register()
 * subscribes all ten static handlers, which share no state apart from the entity attachments.
 * Anger, griefing, player targeting and teleports not allowed by a flag are suppressed, and work
 * and follow goals are added when an enderman joins a server level. Combat is coordinated only
 * through setTarget: nearby companions attack what their owner hits or what hurts the owner, and a
 * hurt companion strikes back at its attacker.
 */
package tordeBex.enderman_domesticado;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityMobGriefingEvent;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;
import net.neoforged.neoforge.event.entity.living.EnderManAngerEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class EndermanTamingEvents {
    private EndermanTamingEvents() {}

    /**
     * None of the rules below apply until this has been called on the NeoForge game event bus.
     */
    public static void register() {
        NeoForge.EVENT_BUS.addListener(EndermanTamingEvents::onEndermanAnger);
        NeoForge.EVENT_BUS.addListener(EndermanTamingEvents::onTargetChange);
        NeoForge.EVENT_BUS.addListener(EndermanTamingEvents::onEntityJoinLevel);
        NeoForge.EVENT_BUS.addListener(EndermanTamingEvents::onEndermanTeleport);
        NeoForge.EVENT_BUS.addListener(EndermanTamingEvents::onOwnerAttack);
        NeoForge.EVENT_BUS.addListener(EndermanTamingEvents::onEmptyHandInteract);
        NeoForge.EVENT_BUS.addListener(EndermanTamingEvents::onCompanionHurt);
        NeoForge.EVENT_BUS.addListener(EndermanTamingEvents::onOwnerHurt);
        NeoForge.EVENT_BUS.addListener(EndermanTamingEvents::onCompanionGriefing);
        NeoForge.EVENT_BUS.addListener(EndermanTamingEvents::onCompanionDealsDamage);
    }

    private static boolean isTamed(EnderMan enderman) {
        // An empty owner string counts as untamed, the same as a missing attachment.
        String owner = enderman.getExistingDataOrNull(ModAttachments.OWNER_UUID);
        return owner != null && !owner.isEmpty();
    }

    private static boolean isOwnedBy(EnderMan enderman, ServerPlayer player) {
        String owner = enderman.getExistingDataOrNull(ModAttachments.OWNER_UUID);
        // The attachment stores the owner as a string, so the player's UUID is converted to a
        // string before comparing.
        return owner != null && owner.equals(player.getUUID().toString());
    }

    private static void onEndermanAnger(EnderManAngerEvent event) {
        if (isTamed(event.getEntity())) {
            // Cancelling the anger event keeps a tamed enderman from turning hostile, for example
            // when a player looks at it.
            event.setCanceled(true);
        }
    }

    private static void onTargetChange(LivingChangeTargetEvent event) {
        if (!(event.getEntity() instanceof EnderMan enderman)) return;
        if (!isTamed(enderman)) return;

        // While collecting, placing or carrying, every new target is cleared, so combat never
        // pulls it away from block work.
        if (EndermanWorkState.isBusy(enderman)) {
            event.setNewAboutToBeSetTarget(null);
            return;
        }

        // When idle, only player targets are dropped, leaving mobs targetable for the retaliation
        // handlers below.
        if (event.getNewAboutToBeSetTarget() instanceof Player) {
            event.setNewAboutToBeSetTarget(null);
        }
    }

    private static void onCompanionGriefing(EntityMobGriefingEvent event) {
        if (!(event.getEntity() instanceof EnderMan enderman)) return;
        if (!isTamed(enderman)) return;
        // Denying the mob-griefing check stops tamed endermen from changing blocks through that
        // rule.
        event.setCanGrief(false);
    }

    private static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof EnderMan enderman)) return;
        // Goals are only added on the server side, where mob AI runs.
        if (event.getLevel().isClientSide()) return;

        if (isTamed(enderman)) {
            // Persistence stops a tamed enderman from despawning when no player is near.
            enderman.setPersistenceRequired();
        }

        // Every enderman gets these goals, tamed or not; in the vanilla GoalSelector a lower
        // priority number wins, so both block goals outrank the companion goal.
        enderman.goalSelector.addGoal(0, new EndermanCollectBlockGoal(enderman));
        enderman.goalSelector.addGoal(0, new EndermanPlaceBlockGoal(enderman));
        enderman.goalSelector.addGoal(1, new EndermanCompanionGoal(enderman));
    }

    private static void onEndermanTeleport(EntityTeleportEvent.EnderEntity event) {
        if (!(event.getEntityLiving() instanceof EnderMan enderman)) return;
        if (!isTamed(enderman)) return;

        // Ender teleports by a tamed enderman, such as random hops, are cancelled unless
        // ALLOW_COMPANION_TELEPORT is set.
        if (enderman.getData(ModAttachments.ALLOW_COMPANION_TELEPORT)) {
            return;
        }

        event.setCanceled(true);
    }

    private static void onOwnerAttack(LivingDamageEvent.Pre event) {
        if (!(event.getEntity() instanceof Mob victim)) return;
        if (!(event.getSource().getEntity() instanceof ServerPlayer owner)) return;
        if (!(victim.level() instanceof ServerLevel level)) return;
        if (owner.level() != level || !victim.isAlive()) return;
        // When the owner hits a tamed enderman, no companion is sent after it.
        if (victim instanceof EnderMan targetEnderman && isTamed(targetEnderman)) return;

        // The search box is the owner's bounding box grown by 32 blocks on every side.
        List<EnderMan> companions = level.getEntitiesOfClass(
                EnderMan.class,
                owner.getBoundingBox().inflate(32.0D)
        );
        for (EnderMan enderman : companions) {
            if (!isOwnedBy(enderman, owner)) continue;
            if (!enderman.getData(ModAttachments.FOLLOW_MODE)) continue;
            // Only this owner's companions that are following, have no block target and hold no
            // block join in; one that is staying or working keeps its current task.
            if (enderman.getData(ModAttachments.HAS_TARGET_BLOCK)) continue;
            if (enderman.getCarriedBlock() != null) continue;

            enderman.setTarget(victim);
        }
    }

    private static void onEmptyHandInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof EnderMan enderman)) return;
        // The event fires once per hand, so limiting it to the main hand handles each click a
        // single time.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (!event.getItemStack().isEmpty()) return;

        String ownerUuid = enderman.getExistingDataOrNull(ModAttachments.OWNER_UUID);
        if (ownerUuid == null || ownerUuid.isEmpty()) return;

        Player player = event.getEntity();
        if (!ownerUuid.equals(player.getUUID().toString())) return;

        // Cancelling with SUCCESS on both logical sides uses up the click, so no other interaction
        // runs.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);

        // Mode changes and the menu are handled on the server only.
        if (player.level().isClientSide()) {
            return;
        }

        System.out.println("[ENDER COMBAT] Enderman=" + enderman.getUUID());
        System.out.println("[ENDER COMBAT] Arma=" + enderman.getMainHandItem());
        System.out.println("[ENDER COMBAT] Daño base=" + enderman.getAttributeBaseValue(Attributes.ATTACK_DAMAGE));
        System.out.println("[ENDER COMBAT] Daño con atributos=" + enderman.getAttributeValue(Attributes.ATTACK_DAMAGE));

        if (player.isShiftKeyDown()) {
            // Sneaking toggles FOLLOW_MODE; switching to stay stores the current block position,
            // stops the path and drops the target, while switching to follow only stops the
            // current path.
            boolean following = !enderman.getData(ModAttachments.FOLLOW_MODE);
            enderman.setData(ModAttachments.FOLLOW_MODE, following);

            if (!following) {
                enderman.setData(ModAttachments.STAY_POSITION, enderman.blockPosition());
                enderman.getNavigation().stop();
                enderman.setTarget(null);
            } else {
                enderman.getNavigation().stop();
            }

            // The overlay text is picked by the new mode.
            player.sendOverlayMessage(Component.translatable(
                    following
                            ? "message.enderman_domesticado.following"
                            : "message.enderman_domesticado.staying"
            ));
            return;
        }

        if (player instanceof ServerPlayer serverPlayer) {
            System.out.println("[ENDER OPEN] Jugador=" + serverPlayer.getUUID()
                    + " | Enderman=" + enderman.getUUID()
                    + " | EntityID=" + enderman.getId());

            // The extra buffer carries the enderman's entity id, which the client-side menu
            // receives along with the container id.
            serverPlayer.openMenu(new SimpleMenuProvider(
                    (containerId, playerInventory, ignored) ->
                            new EndermanInventoryMenu(containerId, playerInventory, enderman),
                    Component.literal("Inventario del Enderman")
            ), buffer -> buffer.writeVarInt(enderman.getId()));
        }
    }

    private static void onCompanionHurt(LivingDamageEvent.Post event) {
        if (!(event.getEntity() instanceof EnderMan enderman)) return;
        if (!isTamed(enderman)) return;
        // A busy companion does not strike back, which matches the rule in onTargetChange.
        if (EndermanWorkState.isBusy(enderman)) return;
        if (!(enderman.level() instanceof ServerLevel level)) return;
        // getEntity on the damage source is the causing entity, so an arrow's shooter counts as
        // the attacker.
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;
        // Players and tamed endermen are never chosen as targets here.
        if (attacker instanceof Player) return;
        if (attacker instanceof EnderMan otherEnderman && isTamed(otherEnderman)) return;
        if (!attacker.isAlive()) return;

        enderman.setTarget(attacker);
    }

    private static void onOwnerHurt(LivingDamageEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer owner)) return;
        // Only Mob attackers count, so another player hurting the owner draws no response.
        if (!(event.getSource().getEntity() instanceof Mob attacker)) return;
        if (attacker instanceof EnderMan other && isTamed(other)) return;
        if (!attacker.isAlive()) return;
        if (!(owner.level() instanceof ServerLevel level)) return;

        List<EnderMan> companions = level.getEntitiesOfClass(
                EnderMan.class,
                owner.getBoundingBox().inflate(32.0D)
        );
        for (EnderMan enderman : companions) {
            if (!isOwnedBy(enderman, owner)) continue;
            if (enderman.getData(ModAttachments.HAS_TARGET_BLOCK)) continue;

            boolean following = enderman.getData(ModAttachments.FOLLOW_MODE);
            // distanceToSqr is squared, so 64 means 8 blocks: a staying companion 10 blocks away
            // gives 100 > 64 and is skipped, while a following one responds anywhere in the
            // 32-block box.
            if (!following && enderman.distanceToSqr(owner) > 64.0D) continue;
            if (!enderman.isAlive()) continue;

            enderman.setTarget(attacker);
        }
    }

    private static void onCompanionDealsDamage(LivingDamageEvent.Post event) {
        // Only prints the weapon and damage figures for hits by tamed endermen on the server; it
        // changes nothing.
        if (!(event.getSource().getEntity() instanceof EnderMan enderman)) return;
        if (!isTamed(enderman)) return;
        if (enderman.level().isClientSide()) return;

        System.out.println("[ENDER HIT] Enderman=" + enderman.getUUID());
        System.out.println("[ENDER HIT] Arma=" + enderman.getMainHandItem());
        System.out.println("[ENDER HIT] Víctima=" + event.getEntity().getType());
        System.out.println("[ENDER HIT] Daño enviado=" + event.getOriginalDamage());
        System.out.println("[ENDER HIT] Daño a salud=" + event.getHealthDamage());
    }
}
