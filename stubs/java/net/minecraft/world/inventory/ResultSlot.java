// Stand-in for the game's crafting result slot: nothing goes in; taking calls the crafted hook and uses up the grid.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;

    public ResultSlot(CraftingContainer craftSlots, Container result, int slot, int x, int y) {
        super(result, slot, x, y);
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean mayPlace(ItemStack stack) { return false; }

    @Override
    public void onTake(Player player, ItemStack stack) {
        stack.getItem().onCraftedBy(stack, player);
        for (int slot = 0; slot < craftSlots.getContainerSize(); slot++) {
            if (!craftSlots.getItem(slot).isEmpty()) craftSlots.removeItem(slot, 1);
        }
    }
}
