// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

public class FurnaceBlockEntity extends BaseContainerBlockEntity {
    private final Map<String, Integer> recipesUsed = new LinkedHashMap<>();
    private short litTimeRemaining;
    private short litTotalTime;
    private short cookingTimer;
    private short cookingTotalTime;

    public FurnaceBlockEntity(BlockPos pos, BlockState blockState) {
        super(pos, blockState, 3);
    }

    public void setRecipeUsed(RecipeHolder<?> recipe) {
        this.recipesUsed.merge(recipe.id(), 1, Integer::sum);
    }

    @Override
    protected void loadAdditional(TagValueInput input) {
        super.loadAdditional(input);
        this.litTimeRemaining = input.getShortOr("lit_time_remaining", (short) 0);
        this.litTotalTime = input.getShortOr("lit_total_time", (short) 0);
        this.cookingTimer = input.getShortOr("cooking_time_spent", (short) 0);
        this.cookingTotalTime = input.getShortOr("cooking_total_time", (short) 0);
        this.recipesUsed.clear();
        input.read("RecipesUsed", CompoundTag.CODEC).ifPresent(used -> {
            for (String id : used.keySet()) {
                if (used.get(id) instanceof Integer count) {
                    this.recipesUsed.put(id, count);
                }
            }
        });
    }

    @Override
    protected void saveAdditional(TagValueOutput output) {
        super.saveAdditional(output);
        output.putShort("lit_time_remaining", this.litTimeRemaining);
        output.putShort("lit_total_time", this.litTotalTime);
        output.putShort("cooking_time_spent", this.cookingTimer);
        output.putShort("cooking_total_time", this.cookingTotalTime);
        CompoundTag used = new CompoundTag();
        this.recipesUsed.forEach((id, count) -> used.put(id, count));
        output.store("RecipesUsed", CompoundTag.CODEC, used);
    }
}
