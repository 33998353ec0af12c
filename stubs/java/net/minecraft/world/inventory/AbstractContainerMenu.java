// Stand-in for the game's container menu: its slots, the stack carried by the cursor, and the game's click
// handling (pick up, place, swap, shift-click) through the slots' rules.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.util.Prediction;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack stack) { carried = stack; }

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int index);

    /** @return whether the block at the menu's position is still the given block and the player is near it */
    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
                && player.blockPosition().distSqr(pos) <= 64.0, true);
    }

    /**
     * Does nothing here; the game's menu broadcasts its changed slots to the client at this point.
     */
    public void slotsChanged(Container container) {
    }

    /** Closing: the carried stack goes back to the inventory. */
    public void removed(Player player) {
        // Always puts the carried stack back; the game's menu drops it instead when the player is
        // dead or has disconnected.
        if (!carried.isEmpty()) {
            player.getInventory().placeItemBackInInventory(carried, Prediction.SERVER_ONLY);
            carried = ItemStack.EMPTY;
        }
    }

    protected void clearContainer(Player player, Container container) {
        // Likewise each grid stack always goes back to the inventory, never dropped as the game
        // does for a dead or disconnected player.
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(slot), Prediction.SERVER_ONLY);
        }
    }

    /** Moves as much of the stack as fits into slots start (inclusive) to end (exclusive), merging first. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int step = 0; step < end - start && !stack.isEmpty(); step++) {
                Slot slot = slots.get(reverse ? end - 1 - step : start + step);
                ItemStack current = slot.getItem();
                int room = slot.getMaxStackSize(stack) - current.getCount();
                if (pass == 0 && !current.isEmpty() && ItemStack.isSameItemSameComponents(current, stack) && room > 0) {
                    current.grow(Math.min(room, stack.getCount()));
                    stack.shrink(Math.min(room, stack.getCount()));
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && current.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(slot.getMaxStackSize(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** A player's click: button 0 is the left button (whole stack), 1 the right (half, or one). */
    public void clicked(int slotIndex, int button, ClickType clickType, Player player) {
        // Every index must name a slot; the game's menu also takes -999, a click outside the
        // window, and throws the carried stack.
        Slot slot = slots.get(slotIndex);
        if (!slot.isActive()) return;
        if (clickType == ClickType.QUICK_MOVE) {
            ItemStack moved = quickMoveStack(player, slotIndex);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) {
                moved = quickMoveStack(player, slotIndex);
            }
            return;
        }
        ItemStack inSlot = slot.getItem();
        if (inSlot.isEmpty()) {
            if (!carried.isEmpty() && slot.mayPlace(carried)) {
                slot.set(carried.split(Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried))));
            }
        } else if (slot.mayPickup(player)) {
            if (carried.isEmpty()) {
                carried = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
                slot.onTake(player, carried);
            } else if (slot.mayPlace(carried)) {
                if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
                    int moved = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried) - inSlot.getCount());
                    inSlot.grow(moved);
                    carried.shrink(moved);
                    slot.setChanged();
                } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                    ItemStack swapped = inSlot;
                    slot.set(carried);
                    carried = swapped;
                }
            } else if (ItemStack.isSameItemSameComponents(inSlot, carried)
                    && carried.getCount() + inSlot.getCount() <= carried.getMaxStackSize()) {
                ItemStack taken = slot.remove(inSlot.getCount());
                carried.grow(taken.getCount());
                slot.onTake(player, taken);
            }
        }
    }
}
