/*
 * Crafting-grid recipe with no fixed pattern: both matching and the output come from
 * SandwichPackAssembly applied to the grid's item list, and the serializer is the shared unit
 * serializer from McPackRecipes.
 */
package dev.welvotra.sandwichstation.recipe;

import dev.welvotra.sandwichstation.item.SandwichPackAssembly;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public final class SandwichPackRecipe extends CustomRecipe {
    @Override
    public boolean matches(final CraftingInput input, final Level level) {
        return SandwichPackAssembly.isPackable(input.items());
    }

    @Override
    public ItemStack assemble(final CraftingInput input) {
        return SandwichPackAssembly.createAndGetPackStack(input.items());
    }

    @Override
    public RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return McPackRecipes.getPackRecipeSerializer();
    }
}
