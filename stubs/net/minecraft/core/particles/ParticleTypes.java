// Stand-in for Minecraft 26.1.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType HEART = new SimpleParticleType("minecraft:heart");
    public static final SimpleParticleType SMOKE = new SimpleParticleType("minecraft:smoke");

    private ParticleTypes() {
    }
}
