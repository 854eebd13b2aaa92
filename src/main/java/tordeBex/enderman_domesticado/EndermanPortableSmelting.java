/*
 * Runs a detached furnace once per server tick for an Enderman that carries a furnace block and
 * has the furnace-cargo flag set. Each tick loads the saved tag into a FurnaceBlockEntity that is
 * never placed in the level, copies its three slots out and reads the timers from the tag. It then
 * simulates one tick of fuel and cooking, writes the slots back, saves the entity and overwrites
 * the timer keys. The resulting tag replaces the Enderman's cargo attachment, so the next tick
 * continues from it; register must be called before any of this runs.
 */
package tordeBex.enderman_domesticado;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class EndermanPortableSmelting {
    
    /**
     * Adds onEntityTick as a listener on the NeoForge bus; the event type comes from the method's
     * parameter.
     */
    public static void register() {
        NeoForge.EVENT_BUS.addListener(EndermanPortableSmelting::onEntityTick);
    }
    
    private EndermanPortableSmelting() {
    }
    
    /**
     * Returns early unless this is a server-side Enderman whose furnace flag is set and whose
     * carried block is a furnace, so the flag alone never triggers the simulation.
     */
    private static void onEntityTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof EnderMan enderman)) {
            return;
        }
        
        if (!(enderman.level() instanceof ServerLevel level)) {
            return;
        }
        
        if (!enderman.getData(ModAttachments.HAS_FURNACE_CARGO)) {
            return;
        }
        
        BlockState carriedBlock = enderman.getCarriedBlock();
        if (carriedBlock == null || !carriedBlock.is(Blocks.FURNACE)) {
            return;
        }
        
        EndermanFurnaceCargo cargo = enderman.getData(ModAttachments.FURNACE_CARGO);
        CompoundTag data = cargo.data();
        
        // Crear un FurnaceBlockEntity virtual con los datos persistidos
        FurnaceBlockEntity furnace = new FurnaceBlockEntity(BlockPos.ZERO, Blocks.FURNACE.defaultBlockState());
        // The furnace sits at the origin and is only used to decode and re-encode slot contents;
        // load problems are discarded.
        furnace.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), data));
        
        // Simular tick del horno sin el bloque en el mundo
        ItemStack input = furnace.getItem(0).copy();
        ItemStack fuel = furnace.getItem(1).copy();
        ItemStack output = furnace.getItem(2).copy();
        
        // Obtener valores actuales desde el CompoundTag
        int litTimeRemaining = data.getShortOr("lit_time_remaining", (short) 0);
        int litTotalTime = data.getShortOr("lit_total_time", (short) 0);
        int cookingTimeSpent = data.getShortOr("cooking_time_spent", (short) 0);
        int cookingTotalTime = data.getShortOr("cooking_total_time", (short) 200);
        
        // Buscar receta para el input
        SingleRecipeInput recipeInput = new SingleRecipeInput(input);
        Optional<RecipeHolder<SmeltingRecipe>> recipe = level.recipeAccess()
            .getRecipeFor(RecipeType.SMELTING, recipeInput, level);
        
        ItemStack result = recipe.isPresent() ? recipe.get().value().assemble(recipeInput) : ItemStack.EMPTY;
        // Output must be empty or the same item with room. With 63 ingots, a result of 1 and a max
        // stack of 64, 64 <= 64 still smelts; at 64 it stops.
        boolean canSmelt = !input.isEmpty() && recipe.isPresent() && !result.isEmpty() && (output.isEmpty() || 
            (ItemStack.isSameItemSameComponents(output, result) && output.getCount() + result.getCount() <= output.getMaxStackSize()));
        
        // Actualizar cookingTotalTime si se puede cocinar
        if (canSmelt) {
            int recipeTime = recipe.get().value().cookingTime();
            // A change of recipe time, for example from 200 to 100 ticks, resets progress; a
            // different input with the same time keeps it.
            if (recipeTime != cookingTotalTime) {
                cookingTotalTime = recipeTime;
                cookingTimeSpent = 0; // Reiniciar si cambió la receta
            }
        } else if (recipe.isEmpty()) {
            cookingTimeSpent = 0; // Reset si no hay receta
        }
        
        // Lógica de combustible
        if (litTimeRemaining > 0) {
            // Burn time drops before the refuel check, so a new fuel item is taken on the same
            // tick the old one hits zero.
            litTimeRemaining--;
        }
        
        // Consumir combustible si el horno se apagó y hay algo que cocinar
        if (litTimeRemaining == 0 && canSmelt && !fuel.isEmpty()) {
            // Fuel is burnt only when something can smelt, so an idle furnace keeps its fuel.
            int newBurnTime = fuel.getBurnTime(RecipeType.SMELTING, level.fuelValues());
            if (newBurnTime > 0) {
                litTimeRemaining = newBurnTime;
                litTotalTime = newBurnTime;
                
                // Reducir combustible
                if (fuel.is(Items.LAVA_BUCKET)) {
                    fuel = new ItemStack(Items.BUCKET);
                } else {
                    fuel.shrink(1);
                }
            }
        }
        
        // Cook tick logic
        if (litTimeRemaining > 0 && canSmelt) {
            // Progress rises once per lit tick, so a 200-tick recipe finishes on the 200th such
            // tick and then restarts from zero.
            cookingTimeSpent++;
            
            // Completar la cocción al alcanzar el tiempo total
            if (cookingTimeSpent >= cookingTotalTime) {
                // Consumir input
                input.shrink(1);
                
                // Producir output
                if (output.isEmpty()) {
                    output = result.copy();
                } else {
                    output.grow(result.getCount());
                }
                
                // Records the recipe on the furnace so the save below stores it with the slots.
                furnace.setRecipeUsed(recipe.get());
                
                // Reset cooking progress
                cookingTimeSpent = 0;
            }
        } else if (litTimeRemaining == 0 && cookingTimeSpent > 0) {
            // El horno se apagó: el progreso se enfría
            cookingTimeSpent = Math.max(0, cookingTimeSpent - 2);
        }
        
        // Actualizar el horno virtual con los nuevos valores
        furnace.setItem(0, input);
        furnace.setItem(1, fuel);
        furnace.setItem(2, output);
        
        // Guardar de nuevo el CompoundTag para persistencia
        CompoundTag updatedData = furnace.saveWithoutMetadata(level.registryAccess());
        // Written after the save so these simulated timers win over whatever the block entity
        // saved under the same keys.
        updatedData.putShort("lit_time_remaining", (short) litTimeRemaining);
        updatedData.putShort("lit_total_time", (short) litTotalTime);
        updatedData.putShort("cooking_time_spent", (short) cookingTimeSpent);
        updatedData.putShort("cooking_total_time", (short) cookingTotalTime);
        
        // Debug logging periódico cada 100 ticks
        if (enderman.tickCount % 100 == 0) {
            System.out.println("[HORNO PORTATIL] Combustible restante: " + litTimeRemaining + 
                " | Progreso: " + cookingTimeSpent + "/" + cookingTotalTime +
                " | Ingredientes: " + input.getCount() + " | Resultados: " + output.getCount());
        }
        // A fresh cargo record is stored each tick; the next tick reads its timers and slots from
        // this tag.
        enderman.setData(ModAttachments.FURNACE_CARGO, new EndermanFurnaceCargo(updatedData));
    }
}
