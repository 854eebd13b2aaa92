// Stand-in for Minecraft 26.1.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.FuelValues;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ParticleOptions> sentParticles = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return this.server;
    }

    public RecipeManager recipeAccess() {
        return this.server.getRecipeManager();
    }

    public FuelValues fuelValues() {
        return this.server.fuelValues();
    }

    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) {
            return false;
        }
        this.entities.add(entity);
        return true;
    }

    public <T extends ParticleOptions> int sendParticles(
            T type, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed
    ) {
        // Only records the type and counts every player, while Minecraft sends packets and counts
        // only players in range.
        this.sentParticles.add(type);
        return this.server.getPlayerList().getPlayers().size();
    }

    public List<ParticleOptions> getSentParticles() {
        return this.sentParticles;
    }

    public void tick() {
        for (Entity entity : List.copyOf(this.entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
                // Posts only the Post tick event, while NeoForge also posts Pre.
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
            }
        }
        this.entities.removeIf(Entity::isRemoved);
    }
}
