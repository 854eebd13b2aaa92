// Stand-in for Minecraft 26.1: a container block entity that may still hold an unrolled loot table.
package net.minecraft.world.level.block.entity;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    private ResourceKey<LootTable> lootTable;

    protected RandomizableContainerBlockEntity(BlockPos pos, BlockState blockState, int size) {
        super(pos, blockState, size);
    }

    public ResourceKey<LootTable> getLootTable() {
        return this.lootTable;
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        this.lootTable = input.read("LootTable", Codec.STRING).map(ResourceKey<LootTable>::new).orElse(null);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        if (this.lootTable != null) {
            output.store("LootTable", Codec.STRING, this.lootTable.location());
        }
    }
}
