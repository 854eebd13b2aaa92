/*
 * Tests the transport work a sneaking owner gives a companion. Right-clicking a block sends the
 * companion to collect it, and right-clicking another block assigns where to place it on top.
 * clickBlock posts the interact event directly, ticks the level and returns the newest overlay
 * message. Chests, furnaces and spawners must keep their block entity data while carried, and a
 * carried furnace must keep smelting. Refusals, failed trips and pickup rules are checked as well.
 */
package tordeBex.enderman_domesticado;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import example.ExampleHost;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EndermanTransportTest {
    static final String CANNOT_PICK_UP = "Tu Enderman no puede recoger este bloque.";
    static final BlockPos CHEST_POS = new BlockPos(3, 0, 0);
    static final BlockPos FURNACE_POS = new BlockPos(3, 0, 2);
    ServerLevel level;
    ServerPlayer owner;
    EnderMan companion;

    @BeforeEach
    void buildWorld() {
        ExampleHost.boot();
        level = new ServerLevel(new MinecraftServer());
        // 225 = 15 × 15 stone blocks at y -1 covering x and z from -6 to 8. For example, i = 0
        // gives (-6, -1, -6) and i = 224 gives (8, -1, 8).
        for (int i = 0; i < 225; i++) {
            placeBlock(i / 15 - 6, -1, i % 15 - 6, Blocks.STONE);
        }
        owner = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Ana"));
        // The owner sneaks for every click in these tests.
        owner.setShiftKeyDown(true);
        level.getServer().getPlayerList().placeNewPlayer(owner);
        companion = new EnderMan(EntityType.ENDERMAN, level);
        // The companion starts next to CHEST_POS at (3, 0, 0).
        companion.setPos(2.5, 0, 0.5);
        companion.setData(ModAttachments.OWNER_UUID, owner.getUUID().toString());
        level.addFreshEntity(companion);
    }

    BlockPos placeBlock(int blockX, int blockY, int blockZ, Block block) {
        var pos = new BlockPos(blockX, blockY, blockZ);
        level.setBlock(pos, block.defaultBlockState(), 3);
        return pos;
    }

    String clickBlock(int blockX, int blockY, int blockZ, int ticks) {
        var pos = new BlockPos(blockX, blockY, blockZ);
        // The hit is on the top face, one block above the clicked block's corner, so placements
        // land at y + 1.
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(owner, InteractionHand.MAIN_HAND, pos,
                new BlockHitResult(new Vec3(blockX, blockY + 1, blockZ), Direction.UP, pos, false)));
        return lastMessageAfter(ticks);
    }

    String lastMessageAfter(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
        var messages = owner.getOverlayMessages();
        return messages.get(messages.size() - 1).getString();
    }

    CompoundTag savedData(BlockPos pos) {
        // Data without metadata leaves out the id and coordinates, so a block moved to another
        // position can still compare equal.
        return level.getBlockEntity(pos).saveWithoutMetadata(level.registryAccess());
    }

    void loadBlockData(BlockPos pos, String key) {
        var tag = new CompoundTag();
        tag.putString(key, "x");
        // Every load also sets cooking progress to 10 of 200 ticks. Furnace tests start from that
        // value.
        tag.putShort("cooking_time_spent", (short) 10);
        tag.putShort("cooking_total_time", (short) 200);
        level.getBlockEntity(pos).loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), tag));
    }

    CompoundTag pickUpFilledChest() {
        // The chest holds 5 diamonds in its first slot and 9 chests in its last. Its data is saved
        // before pickup for later comparison.
        var chest = (Container) level.getBlockEntity(placeBlock(3, 0, 0, Blocks.CHEST));
        chest.setItem(0, new ItemStack(Items.DIAMOND, 5));
        chest.setItem(26, new ItemStack(Items.CHEST, 9));
        var chestData = savedData(CHEST_POS);
        clickBlock(3, 0, 0, 1);
        return chestData;
    }

    @Test
    void carriesAndPlacesABlock() {
        // Bedrock and a barrel must both be refused.
        placeBlock(4, 0, 2, Blocks.BEDROCK);
        assertEquals(CANNOT_PICK_UP, clickBlock(4, 0, 2, 0));
        placeBlock(4, 0, 3, Blocks.BARREL);
        assertEquals(CANNOT_PICK_UP, clickBlock(4, 0, 3, 0));
        // Stone at (7, -1, 5) must be collected within 60 ticks, leaving air and stone in the
        // companion's hands.
        assertTrue(clickBlock(7, -1, 5, 60).startsWith("Bloque seleccionado: "));
        assertTrue(level.getBlockState(new BlockPos(7, -1, 5)).isAir() && companion.getCarriedBlock().is(Blocks.STONE));
        // Placing on (4, -1, 2) would use (4, 0, 2), where the bedrock stands.
        assertEquals("El lugar está ocupado.", clickBlock(4, -1, 2, 0));
        // Clicking (-4, -1, -4) assigns the block above it, [-4, 0, -4]. It must be placed within
        // 60 ticks.
        assertEquals("Colocación asignada: [-4, 0, -4]", clickBlock(-4, -1, -4, 0));
        assertEquals("Tu Enderman colocó el bloque.", lastMessageAfter(60));
        assertTrue(level.getBlockState(new BlockPos(-4, 0, -4)).is(Blocks.STONE) && companion.getCarriedBlock() == null);
        // With the companion removed, any click must report that no tamed Enderman is near.
        companion.discard();
        assertEquals("No tienes un Enderman domesticado cerca.", clickBlock(0, -1, 0, 0));
    }

    @Test
    void movesAChest() {
        // A chest that is the left half of a double chest must be refused.
        level.setBlock(new BlockPos(3, 0, 2), Blocks.CHEST.defaultBlockState().setValue(ChestBlock.TYPE, ChestType.LEFT), 3);
        assertEquals(CANNOT_PICK_UP, clickBlock(3, 0, 2, 0));
        var chestData = pickUpFilledChest();
        // After this click and one tick, the chest must still be carried.
        clickBlock(3, -1, 1, 1);
        assertTrue(companion.getCarriedBlock().is(Blocks.CHEST));
        // Putting the chest back on (3, 0, 0) must restore exactly the data saved before pickup.
        clickBlock(3, -1, 0, 1);
        assertEquals(chestData, savedData(CHEST_POS));
    }

    @Test
    void furnaceSmeltsWhileCarried() {
        // After 400 carried ticks, 2 of the 3 raw iron are smelted and one of the 2 coal has been
        // burned.
        var furnace = smeltWhileCarried(400, new ItemStack(Items.RAW_IRON, 3), new ItemStack(Items.COAL, 2));
        assertEquals("1 minecraft:raw_iron", furnace.getItem(0).toString());
        assertEquals("1 minecraft:coal", furnace.getItem(1).toString());
        assertEquals("2 minecraft:iron_ingot", furnace.getItem(2).toString());
        // The values left are 1201 burn ticks and 10 cooking ticks on the third item.
        assertEquals((short) 1201, savedData(FURNACE_POS).get("lit_time_remaining"));
        assertEquals((short) 10, savedData(FURNACE_POS).get("cooking_time_spent"));
    }

    @Test
    void movesASpawner() {
        var spawnerPos = placeBlock(3, 0, 0, Blocks.SPAWNER);
        ((SpawnerBlockEntity) level.getBlockEntity(spawnerPos)).setEntityId(EntityType.ZOMBIE, companion.getRandom());
        var spawnerData = savedData(spawnerPos);
        clickBlock(3, 0, 0, 1);
        clickBlock(3, -1, 2, 1);
        assertEquals(spawnerData, savedData(new BlockPos(3, 0, 2)));
    }

    @Test
    void dropsTheChestOnDeath() {
        pickUpFilledChest();
        // 1000 damage kills the companion. The chest's contents must drop first, then the chest
        // block as an item.
        companion.hurtServer(level, new DamageSource("mob", owner), 1000);
        assertEquals("[5 minecraft:diamond, 9 minecraft:chest, 1 minecraft:chest]",
                "" + level.getEntitiesOfClass(ItemEntity.class, companion.getBoundingBox()).stream().map(ItemEntity::getItem).toList());
    }

    @Test
    void pickupRules() {
        var chest = level.getBlockState(placeBlock(3, 0, 0, Blocks.CHEST));
        var furnace = level.getBlockState(placeBlock(3, 0, 2, Blocks.FURNACE));
        var spawnerPos = placeBlock(3, 1, 2, Blocks.SPAWNER);
        var spawner = level.getBlockState(spawnerPos);
        // The first pass sets pending chest cargo and the second a carried stone block. Either
        // state must block all three pickups.
        for (int i = 0; i < 2; i++) {
            companion.setData(ModAttachments.HAS_CHEST_CARGO, i == 0);
            companion.setCarriedBlock(i == 1 ? Blocks.STONE.defaultBlockState() : null);
            assertTrue(!EndermanChestTransport.canPickup(level, companion, CHEST_POS, chest));
            assertTrue(!EndermanFurnaceTransport.canPickup(level, companion, FURNACE_POS, furnace));
            assertTrue(!EndermanSpawnerTransport.canPickup(level, companion, spawnerPos, spawner));
        }
        companion.setCarriedBlock(null);
        // Each key is loaded with the value "x" into both the chest and the furnace.
        for (var key : new String[] {"lock", "CustomName", "LootTable"}) {
            loadBlockData(CHEST_POS, key);
            loadBlockData(FURNACE_POS, key);
            assertTrue(!EndermanChestTransport.canPickup(level, companion, CHEST_POS, chest));
            // The chest is refused for lock, name and loot table. The furnace is refused for lock
            // and name but allowed with LootTable. The spawner, which gets no data here, is always
            // allowed.
            assertEquals(key.equals("LootTable"), EndermanFurnaceTransport.canPickup(level, companion, FURNACE_POS, furnace));
            assertTrue(EndermanSpawnerTransport.canPickup(level, companion, spawnerPos, spawner));
        }
    }

    @Test
    void failedTasks() {
        // The block is removed right after the order. Within 2 ticks the companion must stop
        // collecting.
        clickBlock(7, -1, 5, 0);
        placeBlock(7, -1, 5, Blocks.AIR);
        lastMessageAfter(2);
        assertTrue(!EndermanWorkState.isCollecting(companion));
        // (150, 0, 0) lies far beyond the floor. After 401 ticks the companion must have given up
        // collecting.
        placeBlock(150, 0, 0, Blocks.STONE);
        clickBlock(150, 0, 0, 401);
        assertTrue(!EndermanWorkState.isCollecting(companion));
        // A carried block together with a pending chest cargo flag must give the pending-data
        // message within 40 ticks.
        companion.setCarriedBlock(Blocks.STONE.defaultBlockState());
        companion.setData(ModAttachments.HAS_CHEST_CARGO, true);
        assertEquals("Hay datos de una carga especial pendientes.", clickBlock(6, -1, 0, 40));
        assertEquals("No pude llegar al destino.", clickBlock(150, 0, 0, 400));
    }

    Container smeltWhileCarried(int ticks, ItemStack... stacks) {
        // Stacks go in order to the input, fuel and result slots. Cooking progress starts at 10.
        loadBlockData(placeBlock(3, 0, 2, Blocks.FURNACE), "");
        var furnace = (Container) level.getBlockEntity(FURNACE_POS);
        for (int i = 0; i < stacks.length; i++) {
            furnace.setItem(i, stacks[i]);
        }
        // The furnace is picked up and carried for the given ticks. It is then placed on (3, -1,
        // 2), which puts it back at FURNACE_POS.
        clickBlock(3, 0, 2, ticks);
        clickBlock(3, -1, 2, 1);
        return (Container) level.getBlockEntity(FURNACE_POS);
    }

    @Test
    void portableSmeltingBranches() {
        // Without fuel nothing burns, and cooking progress falls from 10 to 8 in one tick.
        var rawIron = new ItemStack(Items.RAW_IRON);
        var furnace = smeltWhileCarried(1, rawIron);
        assertEquals("1 minecraft:raw_iron", furnace.getItem(0).toString());
        assertTrue(furnace.getItem(1).isEmpty());
        assertTrue(furnace.getItem(2).isEmpty());
        assertEquals((short) 0, savedData(FURNACE_POS).get("lit_time_remaining"));
        assertEquals((short) 8, savedData(FURNACE_POS).get("cooking_time_spent"));
        // A diamond cannot be smelted, so the coal is not used and progress resets to 0.
        furnace = smeltWhileCarried(1, new ItemStack(Items.DIAMOND), new ItemStack(Items.COAL));
        assertEquals("1 minecraft:diamond", furnace.getItem(0).toString());
        assertEquals("1 minecraft:coal", furnace.getItem(1).toString());
        assertTrue(furnace.getItem(2).isEmpty());
        assertEquals((short) 0, savedData(FURNACE_POS).get("lit_time_remaining"));
        assertEquals((short) 0, savedData(FURNACE_POS).get("cooking_time_spent"));
        // A lava bucket burns as fuel: the empty bucket stays, 20000 burn ticks are set and
        // progress rises from 10 to 11.
        furnace = smeltWhileCarried(1, rawIron, new ItemStack(Items.LAVA_BUCKET));
        assertEquals("1 minecraft:raw_iron", furnace.getItem(0).toString());
        assertEquals("1 minecraft:bucket", furnace.getItem(1).toString());
        assertTrue(furnace.getItem(2).isEmpty());
        assertEquals((short) 20000, savedData(FURNACE_POS).get("lit_time_remaining"));
        assertEquals((short) 11, savedData(FURNACE_POS).get("cooking_time_spent"));
        // A full result slot of 64 ingots stops smelting. The coal stays unused and progress falls
        // to 8 as if unlit.
        furnace = smeltWhileCarried(1, rawIron, new ItemStack(Items.COAL), new ItemStack(Items.IRON_INGOT, 64));
        assertEquals("1 minecraft:raw_iron", furnace.getItem(0).toString());
        assertEquals("1 minecraft:coal", furnace.getItem(1).toString());
        assertEquals("64 minecraft:iron_ingot", furnace.getItem(2).toString());
        assertEquals((short) 0, savedData(FURNACE_POS).get("lit_time_remaining"));
        assertEquals((short) 8, savedData(FURNACE_POS).get("cooking_time_spent"));
    }
}
