// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
