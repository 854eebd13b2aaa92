/*
 * An immutable nine-slot item inventory stored as a value. The codec reads and writes a list of
 * optional stacks and rejects any list that is not exactly nine long. Every stack is copied on the
 * way in and on the way out, and withItem returns a new instance rather than changing this one.
 */
package tordeBex.enderman_domesticado;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public record EndermanPersonalInventory(List<ItemStack> slots) {
    public static final int SIZE = 9;

    public static final Codec<EndermanPersonalInventory> CODEC = ItemStack.OPTIONAL_CODEC
            .listOf()
            .comapFlatMap(
                    items -> {
                        // A wrong-length list becomes a DataResult error here instead of reaching
                        // the constructor, which would throw.
                        if (items.size() != SIZE) {
                            return DataResult.error(() -> "Se esperaban " + SIZE + " espacios.");
                        }

                        return DataResult.success(new EndermanPersonalInventory(items));
                    },
                    EndermanPersonalInventory::slots
            );

    public EndermanPersonalInventory {
        if (slots.size() != SIZE) {
            throw new IllegalArgumentException("El inventario debe tener " + SIZE + " espacios.");
        }

        List<ItemStack> itemsSeguros = new ArrayList<>();
        for (ItemStack item : slots) {
            itemsSeguros.add(item.copy()); // Copia defensiva de cada objeto
        }
        // List.copyOf makes the stored list unmodifiable, and the copies mean later changes to the
        // caller's stacks do not leak in.
        slots = List.copyOf(itemsSeguros);
    }

    @Override
    public List<ItemStack> slots() {
        // Returns a new mutable list of copies, which withItem then changes with set.
        List<ItemStack> itemsSeguros = new ArrayList<>();
        for (ItemStack item : slots) {
            itemsSeguros.add(item.copy());
        }
        return itemsSeguros;
    }

    public static EndermanPersonalInventory empty() {
        return new EndermanPersonalInventory(
                Collections.nCopies(SIZE, ItemStack.EMPTY)
        );
    }

    public ItemStack getItem(int slot) {
        // A slot outside 0 to 8 throws IndexOutOfBoundsException.
        return this.slots.get(slot).copy();
    }

    public EndermanPersonalInventory withItem(int slot, ItemStack stack) {
        List<ItemStack> updatedSlots = this.slots();
        updatedSlots.set(slot, stack.copy());
        return new EndermanPersonalInventory(updatedSlots);
    }
}
