/*
 * JUnit tests for the companion rules of tamed Endermen: taming and healing with ender cakes,
 * peacefulness, follow and stay, and which companions fight for their owner. Each test boots the
 * host, lays a stone floor and joins one owner player. Helpers spawn Endermen with an optional
 * owner attachment and follow flag, deal one point of damage with a chosen attacker, tick the
 * level and read the newest overlay message. Ownership is checked by comparing the stored string
 * with the owner's UUID string.
 */
package tordeBex.enderman_domesticado;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import example.ExampleHost;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityMobGriefingEvent;
import net.neoforged.neoforge.event.entity.living.EnderManAngerEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EndermanCompanionTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server and level.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = new ServerLevel(server);
    private ServerPlayer owner;
    private String ownerUuid;

    @BeforeEach
    void buildWorld() {
        ExampleHost.boot();
        // 6561 = 81 × 81 blocks covering x and z from -40 to 40 at y 63. For example, i = 0 gives
        // (-40, 63, -40) and i = 6560 gives (40, 63, 40). Entities at y 64 stand on this floor.
        for (int i = 0; i < 6561; i++) {
            level.setBlock(new BlockPos(i % 81 - 40, 63, i / 81 - 40), Blocks.STONE.defaultBlockState(), 3);
        }
        owner = joinPlayer();
        ownerUuid = owner.getUUID().toString();
    }

    private ServerPlayer joinPlayer() {
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
        player.setPos(0.5, 64, 0.5);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    private EnderMan spawnEnderman(double positionX, String endermanOwnerUuid, boolean following) {
        EnderMan enderman = new EnderMan(EntityType.ENDERMAN, level);
        enderman.setPos(positionX, 64, 0.5);
        // A null owner leaves the attachment unset, which gives a wild Enderman.
        if (endermanOwnerUuid != null) enderman.setData(ModAttachments.OWNER_UUID, endermanOwnerUuid);
        enderman.setData(ModAttachments.FOLLOW_MODE, following);
        level.addFreshEntity(enderman);
        return enderman;
    }

    private Zombie spawnZombie() {
        Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
        level.addFreshEntity(zombie);
        return zombie;
    }

    private void hurt(LivingEntity victim, LivingEntity attacker) {
        // One point of damage from a "mob" source that names the attacker is enough to trigger the
        // defence rules without killing anyone.
        victim.hurtServer(level, new DamageSource("mob", attacker), 1);
    }

    private void ticks(int count) {
        while (count-- > 0) {
            level.tick();
        }
    }

    private String lastOverlayMessage(ServerPlayer player) {
        // Reads the newest message. It throws if the player has received none.
        return player.getOverlayMessages().get(player.getOverlayMessages().size() - 1).getString();
    }

    private ItemStack giveCakes(ServerPlayer player, int count) {
        ItemStack cakes = new ItemStack(ModItems.ENDER_CAKE.get(), count);
        // The test checks the count of this returned stack to see how many cakes were eaten.
        player.setItemInHand(MAIN_HAND, cakes);
        return cakes;
    }

    private boolean teleportsAtRandom(EnderMan enderman) {
        // A fixed seed makes one teleport attempt repeatable, so a companion and a wild Enderman
        // can be compared under the same roll.
        enderman.getRandom().setSeed(2);
        return enderman.teleport();
    }

    @Test
    void tamesWithEnderCake() {
        EnderMan enderman = spawnEnderman(4.5, null, false);
        // Seed 0 fixes which cake attempts succeed. The expected result is two failures (smoke)
        // and then success (heart) on the third cake.
        enderman.getRandom().setSeed(0);
        enderman.setTarget(owner);
        enderman.setPersistentAngerTarget(owner.getUUID());
        enderman.setPersistentAngerEndTime(99);
        ItemStack cakes = giveCakes(owner, 4);
        // Each attempt eats one cake, so 4 cakes minus 3 attempts leaves 1. Taming also has to
        // drop the anger set up just above.
        for (int i = 0; i < 3; i++) {
            owner.interactOn(enderman, MAIN_HAND);
        }
        assertEquals(ownerUuid, enderman.getData(ModAttachments.OWNER_UUID));
        assertTrue(enderman.getData(ModAttachments.FOLLOW_MODE) && enderman.isPersistenceRequired() && enderman.getTarget() == null
                && enderman.getPersistentAngerTarget() == null && enderman.getPersistentAngerEndTime() == 0);
        assertEquals(List.of(ParticleTypes.SMOKE, ParticleTypes.SMOKE, ParticleTypes.HEART), level.getSentParticles());
        assertEquals(1, cakes.getCount());
    }

    @Test
    void creativeCakeHealingAndAnotherOwner() {
        EnderMan wildEnderman = spawnEnderman(4.5, null, true), companion = spawnEnderman(2.5, ownerUuid, true);
        ItemStack cakes = giveCakes(owner, 2);
        // While in creative mode the wild Enderman is fed. Together with the refused feeding of
        // the full-health companion, the cake count must stay at 2.
        owner.getAbilities().instabuild = true;
        owner.interactOn(wildEnderman, MAIN_HAND);
        owner.getAbilities().instabuild = false;
        owner.interactOn(companion, MAIN_HAND);
        assertEquals(2, cakes.getCount());
        assertEquals("Tu Enderman ya tiene la salud completa.", lastOverlayMessage(owner));
        // At 20 health, one cake must raise health to 28 and use exactly one cake.
        companion.setHealth(20);
        owner.interactOn(companion, MAIN_HAND);
        assertTrue(companion.getHealth() == 28 && cakes.getCount() == 1);
        ServerPlayer otherPlayer = joinPlayer();
        giveCakes(otherPlayer, 1);
        // A second player holding a cake must neither re-tame nor heal someone else's companion.
        otherPlayer.interactOn(companion, MAIN_HAND);
        assertEquals("the enderman have another onwer", lastOverlayMessage(otherPlayer));
        assertTrue(ownerUuid.equals(companion.getData(ModAttachments.OWNER_UUID)) && companion.getHealth() == 28);
    }

    @Test
    void companionIsPeaceful() {
        EnderMan companion = spawnEnderman(0.5, ownerUuid, true), wildEnderman = spawnEnderman(3.5, null, true);
        // Anger events are cancelled only for the owned Enderman. The same split is checked for
        // targeting, mob griefing, persistence and random teleporting.
        assertTrue(NeoForge.EVENT_BUS.post(new EnderManAngerEvent(companion, owner)).isCanceled()
                && !NeoForge.EVENT_BUS.post(new EnderManAngerEvent(wildEnderman, owner)).isCanceled());
        companion.setTarget(owner);
        wildEnderman.setTarget(owner);
        assertTrue(companion.getTarget() == null && wildEnderman.getTarget() == owner);
        assertTrue(!NeoForge.EVENT_BUS.post(new EntityMobGriefingEvent(companion)).canGrief()
                && NeoForge.EVENT_BUS.post(new EntityMobGriefingEvent(wildEnderman)).canGrief());
        assertTrue(companion.isPersistenceRequired() && !wildEnderman.isPersistenceRequired());
        assertTrue(!teleportsAtRandom(companion) && teleportsAtRandom(wildEnderman));
        // Turning on ALLOW_COMPANION_TELEPORT lifts the teleport block for this companion under
        // the same seed.
        companion.setData(ModAttachments.ALLOW_COMPANION_TELEPORT, true);
        assertTrue(teleportsAtRandom(companion));
    }

    @Test
    void followAndStay() {
        EnderMan companion = spawnEnderman(6.5, ownerUuid, true);
        // Shift stays held for both interactions below, so one sneaking click switches to stay and
        // the next switches back to follow.
        owner.setShiftKeyDown(true);
        owner.interactOn(companion, MAIN_HAND);
        assertEquals("Tu Enderman se quedará aquí.", lastOverlayMessage(owner));
        // The stay position is the block the companion stands in: x 6.5 becomes block 6.
        assertEquals(new BlockPos(6, 64, 0), companion.getData(ModAttachments.STAY_POSITION));
        companion.setPos(12.5, 64, 0.5);
        // After being moved 6 blocks away, within 30 ticks the companion must be back within 2
        // blocks of its stay point (squared distance 4).
        ticks(30);
        assertTrue(companion.distanceToSqr(6.5, 64, 0.5) <= 4);
        owner.interactOn(companion, MAIN_HAND);
        assertEquals("Tu Enderman te seguirá.", lastOverlayMessage(owner));
        // When following, the companion must settle more than 2.5 and at most 3 blocks from the
        // owner.
        ticks(30);
        double distance = Math.sqrt(companion.distanceToSqr(owner));
        assertTrue(distance > 2.5 && distance <= 3);
        // The owner jumps 30 blocks. One tick later the companion must be 2 to 4 blocks away
        // horizontally, at the same height, which only a teleport can do in one tick.
        owner.setPos(30.5, 64, 0.5);
        ticks(1);
        distance = Math.hypot(companion.getX() - 30.5, companion.getZ() - 0.5);
        assertTrue(distance >= 2 && distance <= 4 && companion.getY() == 64);
    }

    @Test
    void defendsItsOwner() {
        EnderMan companion = spawnEnderman(5.5, ownerUuid, true);
        Zombie hitZombie = spawnZombie(), ownerAttacker = spawnZombie(), companionAttacker = spawnZombie();
        // The owner hits a zombie and the companion joins in. Then a zombie hurting the owner
        // takes over as the target.
        hurt(hitZombie, owner);
        assertEquals(hitZombie, companion.getTarget());
        hurt(owner, ownerAttacker);
        assertEquals(ownerAttacker, companion.getTarget());
        hurt(companion, companionAttacker);
        ticks(1);
        // A hurt companion targets its attacker but stays at x 5.5, meaning it does not teleport
        // away when damaged.
        assertTrue(companion.getTarget() == companionAttacker && companion.getX() == 5.5);
    }

    @Test
    void whichCompanionsHelpTheOwner() {
        // From the owner at x 0.5, the companions stand 3, 6, 10, 2 and 40 blocks away. Only the
        // first two are close enough to react.
        EnderMan following = spawnEnderman(3.5, ownerUuid, true), staying = spawnEnderman(6.5, ownerUuid, false);
        EnderMan farStaying = spawnEnderman(10.5, ownerUuid, false);
        EnderMan otherOwnersCompanion = spawnEnderman(2.5, joinPlayer().getUUID().toString(), true);
        EnderMan farFollowing = spawnEnderman(40.5, ownerUuid, true);
        Zombie hitZombie = spawnZombie(), ownerAttacker = spawnZombie();
        // The owner hitting another player's companion must not send their own companion after it.
        hurt(otherOwnersCompanion, owner);
        assertNull(following.getTarget());
        // When the owner attacks, only a following companion helps. When the owner is hurt, a
        // nearby staying companion helps as well.
        hurt(hitZombie, owner);
        assertEquals(hitZombie, following.getTarget());
        List.of(staying, farStaying, otherOwnersCompanion, farFollowing).forEach(companion -> assertNull(companion.getTarget()));
        hurt(owner, ownerAttacker);
        assertEquals(ownerAttacker, following.getTarget());
        assertEquals(ownerAttacker, staying.getTarget());
        List.of(farStaying, otherOwnersCompanion, farFollowing).forEach(companion -> assertNull(companion.getTarget()));
        // Being hit by another owner's companion must not replace the target the following
        // companion already has.
        hurt(owner, otherOwnersCompanion);
        assertEquals(ownerAttacker, following.getTarget());
    }

    @Test
    void busyCompanionsAndPlayersAreNotTargets() {
        EnderMan companion = spawnEnderman(3.5, ownerUuid, true), otherCompanion = spawnEnderman(5.5, ownerUuid, true);
        // Neither the owner nor another companion of the same owner may become a target, even
        // after hitting this one.
        hurt(companion, owner);
        hurt(companion, otherCompanion);
        assertNull(companion.getTarget());
        // Each pass turns on exactly one busy state (a target block, a place target or a carried
        // block), and each must block a new zombie target.
        for (int i = 0; i < 3; i++) {
            companion.setData(ModAttachments.HAS_TARGET_BLOCK, i == 0);
            companion.setData(ModAttachments.HAS_PLACE_TARGET, i == 1);
            companion.setCarriedBlock(i == 2 ? Blocks.STONE.defaultBlockState() : null);
            companion.setTarget(spawnZombie());
            assertNull(companion.getTarget());
        }
    }
}
