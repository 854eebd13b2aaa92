// Stand-in for Minecraft 26.1: a point in the world.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
}
