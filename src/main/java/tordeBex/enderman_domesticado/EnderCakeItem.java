/*
 * Lets a player use this item on an enderman either to tame it or, if the player already owns it,
 * to heal it. Ownership is kept as the player's UUID string in an attachment on the enderman, and
 * taming also switches on the follow-mode attachment. Only the server changes any state. The
 * client just reports success. When an enderman has no owner, every use spends one cake, and the
 * tame roll decides whether hearts or smoke appear.
 */
package tordeBex.enderman_domesticado;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class EnderCakeItem extends Item {

    /**
     * This is compared against nextFloat(), which returns a value in [0, 1). A roll of 0.39 tames
     * and a roll of 0.40 does not, so about two feeds in five succeed.
     */
    private static final float TAME_CHANCE = 0.40F;

    public EnderCakeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(
            ItemStack stack,
            Player player,
            LivingEntity target,
            InteractionHand hand
    ) {
        // Any entity other than an enderman gets PASS, so the item does nothing to it.
        if (!(target instanceof EnderMan enderman)) {
            return InteractionResult.PASS;
        }

        // The client returns SUCCESS without touching any state. Owner checks, healing and the
        // tame roll all happen only on the server.
        if (player.level().isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        String playerUuid = player.getUUID().toString();
        // Both null and an empty string count as having no owner. An owner is matched by comparing
        // UUID strings.
        String currentOwner = enderman.getExistingDataOrNull(ModAttachments.OWNER_UUID);

        if (currentOwner != null && !currentOwner.isEmpty()) {
            if (currentOwner.equals(playerUuid)) {
                // Healing happens only below max health, so a full-health enderman gets a message
                // instead and no cake is spent.
                if (enderman.getHealth() < enderman.getMaxHealth()) {
                    // Heal clamps the result to max health, so an enderman at 36 of 40 ends at 40,
                    // not 44.
                    float healingAmount = 8.0F;
                    enderman.heal(healingAmount);

                    // Players with infinite materials, such as those in creative mode, keep their
                    // stack.
                    if (!player.hasInfiniteMaterials()) {
                        stack.shrink(1);
                    }

                    if (enderman.level() instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(
                                ParticleTypes.HEART,
                                enderman.getX(),
                                enderman.getY() + 1.5,
                                enderman.getZ(),
                                8,
                                0.4D,
                                0.5D,
                                0.4D,
                                0.02D
                        );
                    }

                    player.sendOverlayMessage(Component.translatable("enderman healed"));
                } else {
                player.sendOverlayMessage(Component.translatable("message.enderman_domesticado.full_health"));
                }
            } else {
                player.sendOverlayMessage(Component.translatable("the enderman have another onwer"));
            }
            // Every owned enderman returns here, whether it was healed, already full or owned by
            // someone else, so an owned enderman is never rolled for taming again.
            return InteractionResult.SUCCESS;
        }

        // The cake is consumed before the roll, so a failed attempt still costs one.
        if (!player.hasInfiniteMaterials()) {
            stack.shrink(1);
        }

        if (enderman.getRandom().nextFloat() < TAME_CHANCE) {
            // Storing the owner and turning on follow mode marks the enderman as tamed. Clearing
            // its target, anger target and anger end time stops any attack in progress, and
            // requiring persistence keeps it from despawning.
            enderman.setData(ModAttachments.OWNER_UUID, playerUuid);
            enderman.setData(ModAttachments.FOLLOW_MODE, true);
            enderman.setTarget(null);
            enderman.setPersistentAngerTarget(null);
            enderman.setPersistentAngerEndTime(0L);
            enderman.setPersistenceRequired();

            if (enderman.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(
                        ParticleTypes.HEART,
                        enderman.getX(),
                        enderman.getY() + 1.6,
                        enderman.getZ(),
                        8,
                        0.5D,
                        0.6D,
                        0.5D,
                        0.02D
                );
            }

            player.sendOverlayMessage(Component.translatable("domesticado"));
        } else if (enderman.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(
                    ParticleTypes.SMOKE,
                    enderman.getX(),
                    enderman.getY() + 1.0,
                    enderman.getZ(),
                    8,
                    0.4D,
                    0.5D,
                    0.4D,
                    0.02D
            );
        }

        return InteractionResult.SUCCESS;
    }
}
