// Stand-in for Minecraft 26.1.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

// Las recetas del servidor: aquí, una pequeña tabla de fundición.
public class RecipeManager {
    private final List<RecipeHolder<SmeltingRecipe>> smelting = List.of(
            new RecipeHolder<>("minecraft:iron_ingot_from_smelting_raw_iron",
                    new SmeltingRecipe(Items.RAW_IRON, new ItemStack(Items.IRON_INGOT), 200))
    );

    public Optional<RecipeHolder<SmeltingRecipe>> getRecipeFor(RecipeType<SmeltingRecipe> type, SingleRecipeInput input, Level level) {
        // Ignores the type and level and searches one fixed smelting recipe.
        return this.smelting.stream().filter(recipe -> recipe.value().matches(input)).findFirst();
    }
}
