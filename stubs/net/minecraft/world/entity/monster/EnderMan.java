// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.monster;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;

public class EnderMan extends Mob {
    private BlockState carriedBlock;
    private UUID persistentAngerTarget;
    private long persistentAngerEndTime;

    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level, 40.0D, 7.0D, 0.3D);
    }

    public BlockState getCarriedBlock() {
        return this.carriedBlock;
    }

    public void setCarriedBlock(BlockState carriedBlock) {
        this.carriedBlock = carriedBlock;
    }

    public UUID getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }

    public void setPersistentAngerTarget(UUID persistentAngerTarget) {
        this.persistentAngerTarget = persistentAngerTarget;
    }

    public long getPersistentAngerEndTime() {
        return this.persistentAngerEndTime;
    }

    public void setPersistentAngerEndTime(long persistentAngerEndTime) {
        this.persistentAngerEndTime = persistentAngerEndTime;
    }

    /**
     * Unlike the game's teleport, this one jumps straight to the random point, while the game
     * first lowers the point onto motion-blocking ground, gives up over water and plays a sound.
     */
    public boolean teleport() {
        if (this.level().isClientSide() || !this.isAlive()) {
            return false;
        }
        double x = this.getX() + (this.random.nextDouble() - 0.5D) * 64.0D;
        double y = this.getY() + (this.random.nextInt(64) - 32);
        double z = this.getZ() + (this.random.nextDouble() - 0.5D) * 64.0D;
        EntityTeleportEvent.EnderEntity event = NeoForge.EVENT_BUS.post(new EntityTeleportEvent.EnderEntity(this, x, y, z));
        return !event.isCanceled() && this.randomTeleport(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
    }
}
