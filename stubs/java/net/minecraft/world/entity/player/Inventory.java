// Stand-in for the game's player inventory: hotbar 0 to 8, main 9 to 35, and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.util.Prediction;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public static final int INVENTORY_SIZE = 36;
    private final Player player;
    private int selected;
    private ItemStack offhand = ItemStack.EMPTY;

    public Inventory(Player player) {
        super(INVENTORY_SIZE);
        this.player = player;
    }

    public Player getPlayer() { return player; }

    public int getSelectedSlot() { return selected; }

    public ItemStack getSelectedItem() { return getItem(selected); }

    ItemStack getOffhand() { return offhand; }

    void setOffhand(ItemStack stack) { offhand = stack; }

    /** Merges into the selected or any partial stack first, then fills free slots, hotbar first. */
    public boolean add(ItemStack stack) {
        while (!stack.isEmpty()) {
            int slot = canMergeInto(selected, stack) ? selected : findMergeSlot(stack);
            if (slot < 0) slot = findFreeSlot();
            if (slot < 0) return false;
            ItemStack current = getItem(slot);
            int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - current.getCount());
            if (current.isEmpty()) {
                setItem(slot, stack.split(moved));
            } else {
                current.grow(moved);
                stack.shrink(moved);
            }
        }
        return true;
    }

    /** Puts a stack back into the inventory; what does not fit is dropped at the player's feet. */
    public void placeItemBackInInventory(ItemStack stack, Prediction prediction) {
        if (!add(stack)) player.level().addDroppedItem(stack);
    }

    private boolean canMergeInto(int slot, ItemStack stack) {
        ItemStack current = getItem(slot);
        return !current.isEmpty() && ItemStack.isSameItemSameComponents(current, stack) && current.getCount() < current.getMaxStackSize();
    }

    private int findMergeSlot(ItemStack stack) {
        for (int slot = 0; slot < INVENTORY_SIZE; slot++) {
            if (canMergeInto(slot, stack)) return slot;
        }
        return -1;
    }

    private int findFreeSlot() {
        for (int slot = 0; slot < INVENTORY_SIZE; slot++) {
            if (getItem(slot).isEmpty()) return slot;
        }
        return -1;
    }
}
