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
    static final String NO = "Tu Enderman no puede recoger este bloque.";
    static final BlockPos C = new BlockPos(3, 0, 0);
    static final BlockPos F = new BlockPos(3, 0, 2);
    ServerLevel w;
    ServerPlayer p;
    EnderMan e;

    @BeforeEach
    void mundo() {
        ExampleHost.boot();
        w = new ServerLevel(new MinecraftServer());
        for (int i = 0; i < 225; i++) {
            poner(i / 15 - 6, -1, i % 15 - 6, Blocks.STONE);
        }
        p = new ServerPlayer(w, new GameProfile(UUID.randomUUID(), "Ana"));
        p.setShiftKeyDown(true);
        w.getServer().getPlayerList().placeNewPlayer(p);
        e = new EnderMan(EntityType.ENDERMAN, w);
        e.setPos(2.5, 0, 0.5);
        e.setData(ModAttachments.OWNER_UUID, p.getUUID().toString());
        w.addFreshEntity(e);
    }

    BlockPos poner(int x, int y, int z, Block b) {
        var pos = new BlockPos(x, y, z);
        w.setBlock(pos, b.defaultBlockState(), 3);
        return pos;
    }

    String clic(int x, int y, int z, int n) {
        var pos = new BlockPos(x, y, z);
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, InteractionHand.MAIN_HAND, pos,
                new BlockHitResult(new Vec3(x, y + 1, z), Direction.UP, pos, false)));
        return tras(n);
    }

    String tras(int n) {
        for (int i = 0; i < n; i++) {
            w.tick();
        }
        var m = p.getOverlayMessages();
        return m.get(m.size() - 1).getString();
    }

    CompoundTag datos(BlockPos pos) {
        return w.getBlockEntity(pos).saveWithoutMetadata(w.registryAccess());
    }

    void cargar(BlockPos pos, String k) {
        var t = new CompoundTag();
        t.putString(k, "x");
        t.putShort("cooking_time_spent", (short) 10);
        t.putShort("cooking_total_time", (short) 200);
        w.getBlockEntity(pos).loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, w.registryAccess(), t));
    }

    Object cofre() {
        var c = (Container) w.getBlockEntity(poner(3, 0, 0, Blocks.CHEST));
        c.setItem(0, new ItemStack(Items.DIAMOND, 5));
        c.setItem(26, new ItemStack(Items.COAL, 9));
        var t = datos(C);
        clic(3, 0, 0, 1);
        return t;
    }

    @Test
    void llevaYColocaUnBloque() {
        poner(4, 0, 2, Blocks.BEDROCK);
        assertEquals(NO, clic(4, 0, 2, 0));
        poner(4, 0, 3, Blocks.BARREL);
        assertEquals(NO, clic(4, 0, 3, 0));
        assertTrue(clic(7, -1, 5, 60).startsWith("Bloque seleccionado: "));
        assertTrue(w.getBlockState(new BlockPos(7, -1, 5)).isAir() && e.getCarriedBlock().is(Blocks.STONE));
        assertEquals("El lugar está ocupado.", clic(4, -1, 2, 0));
        assertEquals("Colocación asignada: [-4, 0, -4]", clic(-4, -1, -4, 0));
        assertEquals("Tu Enderman colocó el bloque.", tras(60));
        assertTrue(w.getBlockState(new BlockPos(-4, 0, -4)).is(Blocks.STONE) && e.getCarriedBlock() == null);
        e.discard();
        assertEquals("No tienes un Enderman domesticado cerca.", clic(0, -1, 0, 0));
    }

    @Test
    void mueveUnCofre() {
        w.setBlock(F, Blocks.CHEST.defaultBlockState().setValue(ChestBlock.TYPE, ChestType.LEFT), 3);
        assertEquals(NO, clic(3, 0, 2, 0));
        var antes = cofre();
        clic(3, -1, 1, 1);
        assertTrue(e.getCarriedBlock().is(Blocks.CHEST));
        clic(3, -1, 0, 1);
        assertEquals(antes, datos(C));
    }

    @Test
    void hornoFundeAlLlevarlo() {
        assertEquals("1 raw_iron 1 coal 2 iron_ingot 1201 10",
                fundir(400, new ItemStack(Items.RAW_IRON, 3), new ItemStack(Items.COAL, 2)));
    }

    @Test
    void mueveUnGenerador() {
        ((SpawnerBlockEntity) w.getBlockEntity(poner(3, 0, 0, Blocks.SPAWNER))).setEntityId(EntityType.ZOMBIE, e.getRandom());
        var antes = datos(C);
        clic(3, 0, 0, 1);
        clic(3, -1, 2, 1);
        assertEquals(antes, datos(F));
    }

    @Test
    void alMorirSueltaElCofre() {
        cofre();
        e.hurtServer(w, new DamageSource("mob", p), 1000);
        assertEquals("[5 minecraft:diamond, 9 minecraft:coal, 1 minecraft:chest]",
                "" + w.getEntitiesOfClass(ItemEntity.class, e.getBoundingBox()).stream().map(ItemEntity::getItem).toList());
    }

    int puede() {
        return (EndermanChestTransport.canPickup(w, e, C, w.getBlockState(C)) ? 4 : 0)
                + (EndermanFurnaceTransport.canPickup(w, e, F, w.getBlockState(F)) ? 2 : 0)
                + (EndermanSpawnerTransport.canPickup(w, e, F.above(), w.getBlockState(F.above())) ? 1 : 0);
    }

    @Test
    void reglasDeRecogida() {
        poner(3, 0, 0, Blocks.CHEST);
        poner(3, 0, 2, Blocks.FURNACE);
        poner(3, 1, 2, Blocks.SPAWNER);
        e.setData(ModAttachments.HAS_CHEST_CARGO, true);
        assertEquals(0, puede());
        e.setData(ModAttachments.HAS_CHEST_CARGO, false);
        e.setCarriedBlock(Blocks.STONE.defaultBlockState());
        assertEquals(0, puede());
        e.setCarriedBlock(null);
        for (var k : new String[] {"lock", "CustomName", "LootTable"}) {
            cargar(C, k);
            cargar(F, k);
            assertEquals(k.startsWith("L") ? 3 : 1, puede());
        }
    }

    @Test
    void encargosFallidos() {
        clic(7, -1, 5, 0);
        poner(7, -1, 5, Blocks.AIR);
        tras(2);
        assertTrue(!EndermanWorkState.isCollecting(e));
        poner(150, 0, 0, Blocks.STONE);
        clic(150, 0, 0, 401);
        assertTrue(!EndermanWorkState.isCollecting(e));
        e.setCarriedBlock(Blocks.STONE.defaultBlockState());
        e.setData(ModAttachments.HAS_CHEST_CARGO, true);
        assertEquals("Hay datos de una carga especial pendientes.", clic(6, -1, 0, 40));
        assertEquals("No pude llegar al destino.", clic(150, 0, 0, 400));
    }

    String fundir(int n, ItemStack... s) {
        cargar(poner(3, 0, 2, Blocks.FURNACE), "");
        var f = (Container) w.getBlockEntity(F);
        for (int i = 0; i < s.length; i++) {
            f.setItem(i, s[i]);
        }
        clic(3, 0, 2, n);
        clic(3, -1, 2, 1);
        f = (Container) w.getBlockEntity(F);
        var t = datos(F);
        return (f.getItem(0) + " " + f.getItem(1) + " " + f.getItem(2) + " " + t.get("lit_time_remaining")
                + " " + t.get("cooking_time_spent")).replace("minecraft:", "");
    }

    @Test
    void ramasDelHornoPortatil() {
        var hierro = new ItemStack(Items.RAW_IRON);
        assertEquals("1 raw_iron 0 air 0 air 0 8", fundir(1, hierro));
        assertEquals("1 diamond 1 coal 0 air 0 0", fundir(1, new ItemStack(Items.DIAMOND), new ItemStack(Items.COAL)));
        assertEquals("1 raw_iron 1 bucket 0 air 20000 11", fundir(1, hierro, new ItemStack(Items.LAVA_BUCKET)));
        assertEquals("1 raw_iron 1 coal 64 iron_ingot 0 8", fundir(1, hierro, new ItemStack(Items.COAL), new ItemStack(Items.IRON_INGOT, 64)));
    }
}
