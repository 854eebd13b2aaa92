// Stand-in for Minecraft 26.1: the particle types the mod shows.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType HEART = new SimpleParticleType("minecraft:heart");
    public static final SimpleParticleType SMOKE = new SimpleParticleType("minecraft:smoke");

    private ParticleTypes() {
    }
}
