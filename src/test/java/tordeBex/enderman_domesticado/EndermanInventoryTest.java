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
    ServerPlayer yo;
    EnderMan ender;

    @BeforeEach
    void mundo() {
        ExampleHost.boot();
        level = new ServerLevel(new MinecraftServer());
        yo = jugador();
        ender = new EnderMan(EntityType.ENDERMAN, level);
        ender.setData(ModAttachments.OWNER_UUID, yo.getUUID().toString());
        level.addFreshEntity(ender);
    }

    @Test
    void elDueñoAbreElInventario() {
        assertEquals(InteractionResult.PASS, jugador().interactOn(ender, MAIN_HAND));
        yo.getInventory().setItem(9, new ItemStack(Items.COAL, 5));
        assertEquals(InteractionResult.SUCCESS, yo.interactOn(ender, MAIN_HAND));
        yo.containerMenu.quickMoveStack(yo, 9);
        yo.interactOn(ender, MAIN_HAND);
        assertEquals(5, yo.containerMenu.getSlot(0).getItem().getCount());
        var req = yo.getOpenScreenRequests().get(1);
        assertEquals("Inventario del Enderman", req.name().getString());
        var gui = ExampleHost.openScreen(ModMenus.ENDERMAN_INVENTORY.get(), yo, req);
        gui.init(256, 240);
        var img = new BufferedImage(256, 240, BufferedImage.TYPE_INT_ARGB);
        gui.extractRenderState(new GuiGraphicsExtractor(img), 0, 0, 0);
        assertEquals(0xFF292333, img.getRGB(210, 31));
        for (var s : yo.containerMenu.slots) {
            assertEquals(0xFF211B29, img.getRGB(48 + s.x, 29 + s.y));
        }
        assertTrue(IntStream.of(27, 119).allMatch(y -> IntStream.of(img.getRGB(48, y, 90, 9, null, 0, 90))
                .anyMatch(c -> c != 0xFF292333)));
    }

    @Test
    void mayúsYValidez() {
        ender.setData(ModAttachments.PERSONAL_INVENTORY, EndermanPersonalInventory.empty()
                .withItem(0, new ItemStack(Items.COAL, 6)).withItem(1, new ItemStack(Items.COAL, 7)));
        var menu = new EndermanInventoryMenu(1, yo.getInventory(), ender);
        menu.quickMoveStack(yo, 0);
        assertEquals(0, guardado(0));
        assertEquals(6, yo.getInventory().getItem(8).getCount());
        for (int i = 0; i < 36; i++) {
            yo.getInventory().setItem(i, new ItemStack(Items.COAL, 64));
        }
        assertTrue(menu.quickMoveStack(yo, 1).isEmpty());
        assertEquals(7, guardado(1));
        assertTrue(menu.stillValid(yo));
        assertTrue(!menu.stillValid(jugador()));
        yo.setPos(8.1, 0, 0);
        assertTrue(!menu.stillValid(yo));
        yo.setPos(1, 0, 0);
        ender.setHealth(0);
        assertTrue(!menu.stillValid(yo));
    }

    @Test
    void guardarYCargarElCompañero() {
        var vacío = EndermanPersonalInventory.empty();
        ender.setData(ModAttachments.FOLLOW_MODE, false);
        ender.setData(ModAttachments.STAY_POSITION, yo.blockPosition());
        ender.setData(ModAttachments.PERSONAL_INVENTORY, vacío.withItem(2, new ItemStack(Items.COAL, 7)));
        ender.setData(ModAttachments.CHEST_CARGO, new EndermanChestCargo(Collections.nCopies(27, new ItemStack(Items.COAL, 9))));
        var tag = guardar(ender);
        var datos = (CompoundTag) tag.get("neoforge:attachments");
        assertEquals(5, datos.keySet().size());
        var errores = new ProblemReporter.Collector();
        assertEquals(tag, guardar(cargar(tag, errores)));
        ((ListTag) ((CompoundTag) datos.get("enderman_domesticado:personal_inventory")).get("personal_inventory")).remove(8);
        assertEquals(vacío, cargar(tag, errores).getData(ModAttachments.PERSONAL_INVENTORY));
        assertTrue(errores.getReport().contains("Se esperaban 9 espacios."));
    }

    ServerPlayer jugador() {
        var p = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), ""));
        p.setPos(8, 0, 0);
        level.getServer().getPlayerList().placeNewPlayer(p);
        return p;
    }

    int guardado(int i) {
        return ender.getData(ModAttachments.PERSONAL_INVENTORY).getItem(i).getCount();
    }

    CompoundTag guardar(EnderMan e) {
        var out = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, RegistryAccess.EMPTY);
        e.saveWithoutId(out);
        return out.buildResult();
    }

    EnderMan cargar(CompoundTag tag, ProblemReporter r) {
        var e = new EnderMan(EntityType.ENDERMAN, level);
        e.load(TagValueInput.create(r, RegistryAccess.EMPTY, tag));
        return e;
    }
}
