/*
 * Tests the Enderman's personal inventory. It covers who may open it, shift-clicking in both
 * directions, when the menu stays valid, how the screen draws, and how all companion attachments
 * save and load. Each test starts with a fresh level, an owner placed at (8, 0, 0) and a companion
 * owned by that player at the origin.
 */
package tordeBex.enderman_domesticado;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import example.ExampleHost;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.UUID;
import java.util.stream.IntStream;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EndermanInventoryTest {
    ServerLevel level;
    ServerPlayer owner;
    EnderMan companion;

    @BeforeEach
    void buildWorld() {
        ExampleHost.boot();
        level = new ServerLevel(new MinecraftServer());
        owner = joinPlayer();
        companion = new EnderMan(EntityType.ENDERMAN, level);
        companion.setData(ModAttachments.OWNER_UUID, owner.getUUID().toString());
        level.addFreshEntity(companion);
    }

    @Test
    void ownerOpensTheInventory() {
        // A player who is not the owner gets PASS and no menu.
        assertEquals(InteractionResult.PASS, joinPlayer().interactOn(companion, MAIN_HAND));
        // Player inventory index 9 is the first main-inventory slot, and menu slot 9 is the first
        // player slot after the nine Enderman slots.
        owner.getInventory().setItem(9, new ItemStack(Items.COAL, 5));
        assertEquals(InteractionResult.SUCCESS, owner.interactOn(companion, MAIN_HAND));
        // Shift-clicking moves the 5 coal into Enderman slot 0. Reopening the menu proves the
        // items were stored on the Enderman.
        owner.containerMenu.quickMoveStack(owner, 9);
        owner.interactOn(companion, MAIN_HAND);
        assertEquals(5, owner.containerMenu.getSlot(0).getItem().getCount());
        // Index 1 is the second open request, made by the reopening interaction.
        var openRequest = owner.getOpenScreenRequests().get(1);
        assertEquals("Inventario del Enderman", openRequest.name().getString());
        var screen = ExampleHost.openScreen(ModMenus.ENDERMAN_INVENTORY.get(), owner, openRequest);
        screen.init(256, 240);
        var image = new BufferedImage(256, 240, BufferedImage.TYPE_INT_ARGB);
        // Pixel (210, 31) must show the panel colour. The top-left of each slot, offset by 48 and
        // 29, must show the slot colour.
        screen.extractRenderState(new GuiGraphicsExtractor(image), 0, 0, 0);
        assertEquals(0xFF292333, image.getRGB(210, 31));
        for (var slot : owner.containerMenu.slots) {
            assertEquals(0xFF211B29, image.getRGB(48 + slot.x, 29 + slot.y));
        }
        // Two 90 × 9 strips starting at rows 27 and 119 must each contain at least one pixel that
        // is not the panel colour, meaning something was drawn over the panel there.
        assertTrue(IntStream.of(27, 119).allMatch(labelY -> IntStream.of(image.getRGB(48, labelY, 90, 9, null, 0, 90))
                .anyMatch(color -> color != 0xFF292333)));
    }

    @Test
    void shiftClickAndStillValid() {
        // Enderman slot 0 holds 6 coal and slot 1 holds 7.
        companion.setData(ModAttachments.PERSONAL_INVENTORY, EndermanPersonalInventory.empty()
                .withItem(0, new ItemStack(Items.COAL, 6)).withItem(1, new ItemStack(Items.COAL, 7)));
        var menu = new EndermanInventoryMenu(1, owner.getInventory(), companion);
        // Reverse filling puts the 6 coal in hotbar index 8. A saved count of 0 shows the menu
        // writes through to the attachment.
        menu.quickMoveStack(owner, 0);
        assertEquals(0, savedCount(0));
        assertEquals(6, owner.getInventory().getItem(8).getCount());
        // With all 36 player slots full of 64 coal, nothing fits. The shift-click returns empty
        // and the 7 coal stay in slot 1.
        for (int i = 0; i < 36; i++) {
            owner.getInventory().setItem(i, new ItemStack(Items.COAL, 64));
        }
        assertTrue(menu.quickMoveStack(owner, 1).isEmpty());
        assertEquals(7, savedCount(1));
        // The owner is exactly 8 blocks away and still valid. At 8.1 blocks, as a non-owner, or
        // once the companion is dead, the menu is invalid.
        assertTrue(menu.stillValid(owner));
        assertTrue(!menu.stillValid(joinPlayer()));
        owner.setPos(8.1, 0, 0);
        assertTrue(!menu.stillValid(owner));
        owner.setPos(1, 0, 0);
        companion.setHealth(0);
        assertTrue(!menu.stillValid(owner));
    }

    @Test
    void companionSurvivesSaveAndLoad() {
        var emptyInventory = EndermanPersonalInventory.empty();
        companion.setData(ModAttachments.FOLLOW_MODE, false);
        companion.setData(ModAttachments.STAY_POSITION, owner.blockPosition());
        companion.setData(ModAttachments.PERSONAL_INVENTORY, emptyInventory.withItem(2, new ItemStack(Items.COAL, 7)));
        // Five attachments are now set: the owner from setup plus follow mode, stay position,
        // personal inventory and 27 chest stacks of 9 coal.
        companion.setData(ModAttachments.CHEST_CARGO, new EndermanChestCargo(Collections.nCopies(27, new ItemStack(Items.COAL, 9))));
        var tag = save(companion);
        var attachments = (CompoundTag) tag.get("neoforge:attachments");
        // Exactly five attachment keys must be written, and saving a loaded copy must give an
        // identical tag.
        assertEquals(5, attachments.keySet().size());
        var problems = new ProblemReporter.Collector();
        assertEquals(tag, save(load(tag, problems)));
        ((ListTag) ((CompoundTag) attachments.get("enderman_domesticado:personal_inventory")).get("personal_inventory")).remove(8);
        assertEquals(emptyInventory, load(tag, problems).getData(ModAttachments.PERSONAL_INVENTORY));
        assertTrue(problems.getReport().contains("Se esperaban 9 espacios."));
    }

    ServerPlayer joinPlayer() {
        // Every joined player starts at (8, 0, 0), 8 blocks from the companion at the origin.
        var player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), ""));
        player.setPos(8, 0, 0);
        level.getServer().getPlayerList().placeNewPlayer(player);
        return player;
    }

    int savedCount(int slot) {
        return companion.getData(ModAttachments.PERSONAL_INVENTORY).getItem(slot).getCount();
    }

    CompoundTag save(EnderMan enderman) {
        var output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, RegistryAccess.EMPTY);
        enderman.saveWithoutId(output);
        return output.buildResult();
    }

    EnderMan load(CompoundTag tag, ProblemReporter reporter) {
        var enderman = new EnderMan(EntityType.ENDERMAN, level);
        enderman.load(TagValueInput.create(reporter, RegistryAccess.EMPTY, tag));
        return enderman;
    }
}
