// Stand-in for Minecraft 26.1.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /**
     * The game's version also takes the network connection and login data.
     */
    public void placeNewPlayer(ServerPlayer player) {
        this.players.add(player);
        ((ServerLevel) player.level()).addFreshEntity(player);
    }

    public List<ServerPlayer> getPlayers() {
        return this.players;
    }

    public ServerPlayer getPlayer(UUID uuid) {
        for (ServerPlayer player : this.players) {
            if (player.getUUID().equals(uuid)) {
                return player;
            }
        }
        return null;
    }
}
