// Stand-in for the game's crafting grid of a menu; every change tells the menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final AbstractContainerMenu menu;
    private final int width;
    private final int height;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.menu = menu;
        this.width = width;
        this.height = height;
    }

    /**
     * In the game, setChanged is empty and setItem and removeItem tell the menu instead; here
     * setChanged tells it.
     */
    @Override
    public void setChanged() { menu.slotsChanged(this); }

    @Override
    public CraftingInput asCraftInput() {
        List<ItemStack> items = new ArrayList<>();
        for (int slot = 0; slot < getContainerSize(); slot++) items.add(getItem(slot));
        return CraftingInput.of(width, height, items);
    }
}
