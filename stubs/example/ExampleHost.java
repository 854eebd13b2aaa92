// Example host: plays the game's part (NeoForge loader, server, client) to boot the mod and play a short session.
package example;

import com.mojang.authlib.GameProfile;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.payload.AdvancedOpenScreenPayload;
import net.neoforged.neoforge.registries.RegisterEvent;
import tordeBex.enderman_domesticado.EndermanClientEvents;
import tordeBex.enderman_domesticado.EndermanDomesticado;
import tordeBex.enderman_domesticado.EndermanWorkState;
import tordeBex.enderman_domesticado.ModAttachments;
import tordeBex.enderman_domesticado.ModItems;

public final class ExampleHost {
    private static IEventBus modBus;
    private static int shownMessages;

    private ExampleHost() {
    }

    // Lo que hace el cargador: construye la clase @Mod con su bus, publica el registro y registra las pantallas del cliente.
    public static synchronized IEventBus boot() {
        if (modBus == null) {
            IEventBus bus = BusBuilder.builder().build();
            new EndermanDomesticado(bus);
            bus.post(new RegisterEvent());
            bus.register(EndermanClientEvents.class);
            bus.post(new RegisterMenuScreensEvent());
            modBus = bus;
        }
        return modBus;
    }

    // Lo que hace el cliente con una petición de apertura: crea el menú desde sus datos y la pantalla registrada para él.
    public static <T extends AbstractContainerMenu> AbstractContainerScreen<T> openScreen(
            MenuType<T> type, ServerPlayer player, AdvancedOpenScreenPayload request
    ) {
        T menu = type.create(request.windowId(), player.getInventory(), new RegistryFriendlyByteBuf(request.additionalData()));
        return MenuScreens.getScreenFactory(type, Minecraft.getInstance(), request.windowId(), request.name())
                .orElseThrow()
                .create(menu, player.getInventory(), request.name());
    }

    public static void main(String[] args) throws IOException {
        boot();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        for (int x = -8; x <= 16; x++) {
            for (int z = -8; z <= 16; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
        player.setPos(0.5D, 64.0D, 0.5D);
        server.getPlayerList().placeNewPlayer(player);
        EnderMan enderman = new EnderMan(EntityType.ENDERMAN, level);
        enderman.setPos(4.5D, 64.0D, 0.5D);
        level.addFreshEntity(enderman);

        System.out.println("== Pasteles de Ender a un Enderman salvaje");
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ENDER_CAKE.get(), 16));
        int tries = 0;
        while (enderman.getExistingDataOrNull(ModAttachments.OWNER_UUID) == null && !player.getMainHandItem().isEmpty()) {
            player.interactOn(enderman, InteractionHand.MAIN_HAND);
            tries++;
        }
        System.out.println("Intentos: " + tries + " | partículas: " + level.getSentParticles());
        printMessages(player);

        System.out.println("== Inventario del Enderman");
        player.getInventory().setItem(9, player.getMainHandItem());
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.getInventory().setItem(10, new ItemStack(Items.DIAMOND, 5));
        player.interactOn(enderman, InteractionHand.MAIN_HAND);
        player.containerMenu.quickMoveStack(player, 10);
        System.out.println("Guardado en el Enderman: " + enderman.getData(ModAttachments.PERSONAL_INVENTORY).slots());
        List<AdvancedOpenScreenPayload> requests = player.getOpenScreenRequests();
        AdvancedOpenScreenPayload request = requests.get(requests.size() - 1);
        AbstractContainerScreen<?> screen = openScreen(request.menuType(), player, request);
        screen.init(256, 240);
        BufferedImage image = new BufferedImage(256, 240, BufferedImage.TYPE_INT_ARGB);
        screen.extractRenderState(new GuiGraphicsExtractor(image), 0, 0, 0.0F);
        File png = new File("target/enderman_inventory.png");
        png.getParentFile().mkdirs();
        ImageIO.write(image, "png", png);
        System.out.println("Pantalla guardada en " + png);

        System.out.println("== Llevar un bloque a otro lugar");
        BlockPos stone = new BlockPos(8, 64, 4);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        player.setShiftKeyDown(true);
        click(player, stone);
        tickWhile(level, () -> EndermanWorkState.isCollecting(enderman));
        System.out.println("Bloque en " + stone + ": " + level.getBlockState(stone) + " | lleva: " + enderman.getCarriedBlock());
        printMessages(player);

        BlockPos floor = new BlockPos(-5, 63, -5);
        click(player, floor);
        tickWhile(level, () -> EndermanWorkState.isPlacing(enderman));
        System.out.println("Bloque en " + floor.above() + ": " + level.getBlockState(floor.above()) + " | lleva: " + enderman.getCarriedBlock());
        printMessages(player);
    }

    private static void click(ServerPlayer player, BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D), Direction.UP, pos, false);
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, hit));
        printMessages(player);
    }

    private static void tickWhile(ServerLevel level, BooleanSupplier working) {
        for (int ticks = 0; working.getAsBoolean() && ticks < 600; ticks++) {
            level.tick();
        }
    }

    private static void printMessages(ServerPlayer player) {
        List<Component> messages = player.getOverlayMessages();
        for (; shownMessages < messages.size(); shownMessages++) {
            System.out.println("  [mensaje] " + messages.get(shownMessages).getString());
        }
    }
}
