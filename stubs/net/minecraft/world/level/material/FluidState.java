// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.material;

public final class FluidState {
    private final boolean empty;

    public FluidState(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return this.empty;
    }
}
