/*
 * Holds the single serializer for the pack recipe, which carries no data, so both codecs are unit
 * codecs that yield a recipe without reading any fields.
 */
package dev.welvotra.sandwichstation.recipe;

import com.mojang.serialization.MapCodec;

import lombok.experimental.UtilityClass;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.RecipeSerializer;

@UtilityClass
public class McPackRecipes {
    private static final RecipeSerializer<SandwichPackRecipe> PACK_RECIPE_SERIALIZER =
            new RecipeSerializer<>(
                    MapCodec.unit(SandwichPackRecipe::new),
                    StreamCodec.unit(new SandwichPackRecipe())
            );

    public static RecipeSerializer<SandwichPackRecipe> getPackRecipeSerializer() {
        return PACK_RECIPE_SERIALIZER;
    }
}
