// Stand-in for the game's furnace smelting recipe.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe extends AbstractCookingRecipe {
    public SmeltingRecipe(Ingredient ingredient, ItemStack result, int cookingTime) {
        super(ingredient, result, cookingTime);
    }

    /**
     * Reads only the ingredient, result and cooking time; the game's recipe format also has
     * experience, group and category.
     */
    static SmeltingRecipe decode(JsonObject json) {
        int time = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : 200;
        return new SmeltingRecipe(Ingredient.parse(json.get("ingredient").getAsString()), decodeResult(json.getAsJsonObject("result")), time);
    }

    static ItemStack decodeResult(JsonObject result) {
        return new ItemStack(BuiltInRegistries.ITEM.getOptional(Identifier.parse(result.get("id").getAsString())).orElseThrow(),
                result.has("count") ? result.get("count").getAsInt() : 1);
    }

    @Override
    public RecipeSerializer<?> getSerializer() { return RecipeSerializer.SMELTING_RECIPE; }
}
