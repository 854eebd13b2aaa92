// Stand-in for Minecraft 26.1.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.entity.FuelValues;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final RecipeManager recipeManager = new RecipeManager();
    private final FuelValues fuelValues = FuelValues.vanillaBurnTimes();

    public PlayerList getPlayerList() {
        return this.playerList;
    }

    public RecipeManager getRecipeManager() {
        return this.recipeManager;
    }

    public FuelValues fuelValues() {
        return this.fuelValues;
    }
}
