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
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = new ServerLevel(server);
    private ServerPlayer p;
    private String yo;

    @BeforeEach
    void mundo() {
        ExampleHost.boot();
        for (int i = 0; i < 6561; i++) {
            level.setBlock(new BlockPos(i % 81 - 40, 63, i / 81 - 40), Blocks.STONE.defaultBlockState(), 3);
        }
        p = jugador();
        yo = p.getUUID().toString();
    }

    private ServerPlayer jugador() {
        ServerPlayer j = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
        j.setPos(0.5, 64, 0.5);
        server.getPlayerList().placeNewPlayer(j);
        return j;
    }

    private EnderMan ender(double x, String dueno, boolean sigue) {
        EnderMan e = new EnderMan(EntityType.ENDERMAN, level);
        e.setPos(x, 64, 0.5);
        if (dueno != null) e.setData(ModAttachments.OWNER_UUID, dueno);
        e.setData(ModAttachments.FOLLOW_MODE, sigue);
        level.addFreshEntity(e);
        return e;
    }

    private Zombie zombi() {
        Zombie z = new Zombie(EntityType.ZOMBIE, level);
        level.addFreshEntity(z);
        return z;
    }

    private void golpe(LivingEntity v, LivingEntity a) {
        v.hurtServer(level, new DamageSource("mob", a), 1);
    }

    private void ticks(int n) {
        while (n-- > 0) {
            level.tick();
        }
    }

    private String ultimo(ServerPlayer j) {
        return j.getOverlayMessages().get(j.getOverlayMessages().size() - 1).getString();
    }

    private ItemStack pasteles(ServerPlayer j, int n) {
        ItemStack s = new ItemStack(ModItems.ENDER_CAKE.get(), n);
        j.setItemInHand(MAIN_HAND, s);
        return s;
    }

    private boolean salta(EnderMan e) {
        e.getRandom().setSeed(2);
        return e.teleport();
    }

    @Test
    void domesticarConPastel() {
        EnderMan e = ender(4.5, null, false);
        e.getRandom().setSeed(0);
        e.setTarget(p);
        e.setPersistentAngerTarget(p.getUUID());
        e.setPersistentAngerEndTime(99);
        ItemStack s = pasteles(p, 4);
        for (int i = 0; i < 3; i++) {
            p.interactOn(e, MAIN_HAND);
        }
        assertEquals(yo, e.getData(ModAttachments.OWNER_UUID));
        assertTrue(e.getData(ModAttachments.FOLLOW_MODE) && e.isPersistenceRequired() && e.getTarget() == null
                && e.getPersistentAngerTarget() == null && e.getPersistentAngerEndTime() == 0);
        assertEquals(List.of(ParticleTypes.SMOKE, ParticleTypes.SMOKE, ParticleTypes.HEART), level.getSentParticles());
        assertEquals(1, s.getCount());
    }

    @Test
    void pastelEnCreativoCurarYOtroDueno() {
        EnderMan w = ender(4.5, null, true), t = ender(2.5, yo, true);
        ItemStack s = pasteles(p, 2);
        p.getAbilities().instabuild = true;
        p.interactOn(w, MAIN_HAND);
        p.getAbilities().instabuild = false;
        p.interactOn(t, MAIN_HAND);
        assertEquals(2, s.getCount());
        assertEquals("Tu Enderman ya tiene la salud completa.", ultimo(p));
        t.setHealth(20);
        p.interactOn(t, MAIN_HAND);
        assertTrue(t.getHealth() == 28 && s.getCount() == 1);
        ServerPlayer o = jugador();
        pasteles(o, 1);
        o.interactOn(t, MAIN_HAND);
        assertEquals("the enderman have another onwer", ultimo(o));
        assertTrue(yo.equals(t.getData(ModAttachments.OWNER_UUID)) && t.getHealth() == 28);
    }

    @Test
    void companeroPacifico() {
        EnderMan t = ender(0.5, yo, true), w = ender(3.5, null, true);
        assertTrue(NeoForge.EVENT_BUS.post(new EnderManAngerEvent(t, p)).isCanceled()
                && !NeoForge.EVENT_BUS.post(new EnderManAngerEvent(w, p)).isCanceled());
        t.setTarget(p);
        w.setTarget(p);
        assertTrue(t.getTarget() == null && w.getTarget() == p);
        assertTrue(!NeoForge.EVENT_BUS.post(new EntityMobGriefingEvent(t)).canGrief()
                && NeoForge.EVENT_BUS.post(new EntityMobGriefingEvent(w)).canGrief());
        assertTrue(t.isPersistenceRequired() && !w.isPersistenceRequired());
        assertTrue(!salta(t) && salta(w));
        t.setData(ModAttachments.ALLOW_COMPANION_TELEPORT, true);
        assertTrue(salta(t));
    }

    @Test
    void seguirYQuedarse() {
        EnderMan c = ender(6.5, yo, true);
        p.setShiftKeyDown(true);
        p.interactOn(c, MAIN_HAND);
        assertEquals("Tu Enderman se quedará aquí.", ultimo(p));
        assertEquals(new BlockPos(6, 64, 0), c.getData(ModAttachments.STAY_POSITION));
        c.setPos(12.5, 64, 0.5);
        ticks(30);
        assertTrue(c.distanceToSqr(6.5, 64, 0.5) <= 4);
        p.interactOn(c, MAIN_HAND);
        assertEquals("Tu Enderman te seguirá.", ultimo(p));
        ticks(30);
        double d = Math.sqrt(c.distanceToSqr(p));
        assertTrue(d > 2.5 && d <= 3);
        p.setPos(30.5, 64, 0.5);
        ticks(1);
        d = Math.hypot(c.getX() - 30.5, c.getZ() - 0.5);
        assertTrue(d >= 2 && d <= 4 && c.getY() == 64);
    }

    @Test
    void defiendeAlDueno() {
        EnderMan c = ender(5.5, yo, true);
        Zombie a = zombi(), b = zombi(), d = zombi();
        golpe(a, p);
        assertEquals(a, c.getTarget());
        golpe(p, b);
        assertEquals(b, c.getTarget());
        golpe(c, d);
        ticks(1);
        assertTrue(c.getTarget() == d && c.getX() == 5.5);
    }

    @Test
    void quienAyudaAlDueno() {
        EnderMan f = ender(3.5, yo, true), s = ender(6.5, yo, false), l = ender(10.5, yo, false);
        EnderMan x = ender(2.5, jugador().getUUID().toString(), true), far = ender(40.5, yo, true);
        Zombie z = zombi(), y = zombi();
        golpe(x, p);
        assertNull(f.getTarget());
        golpe(z, p);
        assertEquals(z, f.getTarget());
        List.of(s, l, x, far).forEach(e -> assertNull(e.getTarget()));
        golpe(p, y);
        assertEquals(y, f.getTarget());
        assertEquals(y, s.getTarget());
        List.of(l, x, far).forEach(e -> assertNull(e.getTarget()));
        golpe(p, x);
        assertEquals(y, f.getTarget());
    }

    @Test
    void ocupadoOJugadorNoSonObjetivo() {
        EnderMan c = ender(3.5, yo, true), o = ender(5.5, yo, true);
        golpe(c, p);
        golpe(c, o);
        assertNull(c.getTarget());
        for (int i = 0; i < 3; i++) {
            c.setData(ModAttachments.HAS_TARGET_BLOCK, i == 0);
            c.setData(ModAttachments.HAS_PLACE_TARGET, i == 1);
            c.setCarriedBlock(i == 2 ? Blocks.STONE.defaultBlockState() : null);
            c.setTarget(zombi());
            assertNull(c.getTarget());
        }
    }
}
