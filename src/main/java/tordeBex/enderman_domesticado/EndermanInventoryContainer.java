/*
 * Mirrors an Enderman's PERSONAL_INVENTORY attachment in a SimpleContainer. The constructor copies
 * each saved slot in while the loading flag is raised. After that, each server-side setChanged
 * rebuilds the attachment from copies of every slot. stillValid lets only the owner use it, while
 * the Enderman is alive and within 8 blocks in the same level.
 */
package tordeBex.enderman_domesticado;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class EndermanInventoryContainer extends SimpleContainer {
    private final EnderMan enderman;
    private boolean loading = false; // Evita guardar mientras se cargan los objetos

    public EndermanInventoryContainer(EnderMan enderman) {
        super(EndermanPersonalInventory.SIZE);
        this.enderman = enderman;

        EndermanPersonalInventory saved = enderman.getData(ModAttachments.PERSONAL_INVENTORY);
        System.out.println("[ENDER LOAD] UUID=" + enderman.getUUID() + " | EntityID=" + enderman.getId() + " | Objetos=" + saved.slots());

        this.loading = true; // Cerramos el candado
        for (int i = 0; i < EndermanPersonalInventory.SIZE; i++) {
            // SimpleContainer.setItem calls setChanged, so without the loading flag each loaded
            // slot would trigger a save of a half-filled inventory.
            super.setItem(i, saved.getItem(i));
        }

        this.loading = false; // Abrimos el candado
    }

    @Override
    public void setChanged() {
        super.setChanged();

        // El guardado solo ocurrirá si el candado 'loading' está en 'false'
        if (!this.loading && !this.enderman.level().isClientSide()) {
            // The stacks are copied so the attachment never shares mutable ItemStacks with the
            // open container.
            List<ItemStack> newItems = new ArrayList<>();
            for (int i = 0; i < EndermanPersonalInventory.SIZE; i++) {
                newItems.add(this.getItem(i).copy());
            }

            this.enderman.setData(ModAttachments.PERSONAL_INVENTORY, new EndermanPersonalInventory(newItems));
            System.out.println("[ENDER SAVE] UUID=" + this.enderman.getUUID() + " | Objetos=" + newItems);
        }
    }

    @Override
    public boolean stillValid(Player player) {
        if (!this.enderman.isAlive()) return false;
        String owner = this.enderman.getExistingDataOrNull(ModAttachments.OWNER_UUID);
        // The stored owner string is compared with the player's UUID in text form; an Enderman
        // with no owner is never valid.
        if (owner == null || !owner.equals(player.getUUID().toString())) return false;
        // 64.0 is the squared distance, meaning a reach of 8 blocks.
        return player.level() == this.enderman.level() && player.distanceToSqr(this.enderman) <= 64.0D;
    }
}
