/*
 * Builds the container menu that pairs an Enderman's personal slots with the player's inventory.
 * The server constructor wraps the live Enderman in EndermanInventoryContainer. The client
 * constructor uses a blank SimpleContainer of EndermanPersonalInventory.SIZE and reads the entity
 * id from the open buffer, so the server must write that id as one varint. Both feed the private
 * constructor, which adds the nine Enderman slots before the player slots. quickMoveStack depends
 * on that order and treats indices below SIZE as Enderman slots.
 */
package tordeBex.enderman_domesticado;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class EndermanInventoryMenu extends AbstractContainerMenu {
    private final Container container;
    /**
     * Kept so client code can find the Enderman, since on the client the container is a blank
     * SimpleContainer with no link to the entity.
     */
    private final int endermanEntityId;

    // Servidor: los espacios se guardan en el Enderman.
    public EndermanInventoryMenu(int containerId, Inventory playerInventory, EnderMan enderman) {
        this(containerId, playerInventory, new EndermanInventoryContainer(enderman), enderman.getId());
    }

    // Cliente: el servidor envía el ID de entidad del Enderman.
    public EndermanInventoryMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buffer) {
        this(containerId, playerInventory, new SimpleContainer(EndermanPersonalInventory.SIZE), buffer.readVarInt());
    }

    private EndermanInventoryMenu(int containerId, Inventory playerInventory, Container container, int endermanEntityId) {
        super(ModMenus.ENDERMAN_INVENTORY.get(), containerId);
        this.container = container;
        this.endermanEntityId = endermanEntityId;

        // Cuadrícula 3x3 a la derecha del recuadro de vista previa (x 36-107, y 19-94).
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Container indices run row by row. For example, row 1, column 2 is index 5,
                // placed at x 116 + 36 = 152 and y 30 + 18 = 48.
                this.addSlot(new Slot(container, column + row * 3, 116 + column * 18, 30 + row * 18));
            }
        }

        this.addStandardInventorySlots(playerInventory, 8, 108);
    }

    public int getEndermanEntityId() {
        return this.endermanEntityId;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();

        // Enderman items go to the player slots filling from the end, so the hotbar (added last)
        // is tried first. Player items go into the Enderman slots from the front.
        if (index < EndermanPersonalInventory.SIZE) {
            if (!this.moveItemStackTo(stack, EndermanPersonalInventory.SIZE, this.slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else if (!this.moveItemStackTo(stack, 0, EndermanPersonalInventory.SIZE, false)) {
            return ItemStack.EMPTY;
        }

        // moveItemStackTo shrinks stack in place. An empty stack means it all moved and the slot
        // is cleared; otherwise the partial change is saved.
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }
}
