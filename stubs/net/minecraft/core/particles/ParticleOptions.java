// Stand-in for Minecraft 26.1: a particle to show in the world.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
