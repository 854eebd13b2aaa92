// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

public class SpawnerBlockEntity extends BlockEntity {
    private CompoundTag spawnData = new CompoundTag();
    private short delay = 20;

    public SpawnerBlockEntity(BlockPos pos, BlockState blockState) {
        super(pos, blockState);
    }

    public void setEntityId(EntityType<?> type, RandomSource random) {
        CompoundTag entity = new CompoundTag();
        entity.putString("id", type.toString());
        this.spawnData = new CompoundTag();
        this.spawnData.put("entity", entity);
        // The game keeps the delay when the entity changes, while this stub rerolls it to 200 to
        // 799 ticks.
        this.delay = (short) (200 + random.nextInt(600));
    }

    @Override
    protected void loadAdditional(TagValueInput input) {
        this.delay = input.getShortOr("Delay", (short) 20);
        this.spawnData = input.read("SpawnData", CompoundTag.CODEC).orElseGet(CompoundTag::new);
    }

    @Override
    protected void saveAdditional(TagValueOutput output) {
        output.putShort("Delay", this.delay);
        output.store("SpawnData", CompoundTag.CODEC, this.spawnData);
    }
}
