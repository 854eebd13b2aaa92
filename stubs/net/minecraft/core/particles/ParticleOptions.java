// Stand-in for Minecraft 26.1.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
