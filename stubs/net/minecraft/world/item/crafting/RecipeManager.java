// Stand-in for Minecraft 26.1: the server's recipes (here, a small smelting table) and recipe lookup.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<RecipeHolder<?>> recipes;

    public RecipeManager(List<RecipeHolder<?>> recipes) {
        this.recipes = recipes;
    }

    public static RecipeManager vanillaSmelting() {
        return new RecipeManager(List.of(
                new RecipeHolder<>("minecraft:iron_ingot_from_smelting_raw_iron",
                        new SmeltingRecipe(Items.RAW_IRON, new ItemStack(Items.IRON_INGOT), 200))
        ));
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        for (RecipeHolder<?> holder : this.recipes) {
            if (holder.value().getType() == type && ((T) holder.value()).matches(input, level)) {
                return Optional.of((RecipeHolder<T>) holder);
            }
        }
        return Optional.empty();
    }
}
