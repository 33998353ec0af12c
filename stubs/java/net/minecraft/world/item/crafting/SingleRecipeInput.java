// Stand-in for the game's one-item recipe input, as a furnace has.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record SingleRecipeInput(ItemStack item) implements RecipeInput {
    @Override
    public ItemStack getItem(int index) { return item; }

    @Override
    public int size() { return 1; }
}
