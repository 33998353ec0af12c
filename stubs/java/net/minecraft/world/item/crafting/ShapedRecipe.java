// Stand-in for the game's shaped crafting recipe: a pattern of keyed ingredients anywhere in the grid.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ShapedRecipe(List<String> pattern, Map<Character, Ingredient> key, ItemStack result) implements CraftingRecipe {
    static ShapedRecipe decode(JsonObject json) {
        Map<Character, Ingredient> key = new HashMap<>();
        json.getAsJsonObject("key").entrySet().forEach(entry -> key.put(entry.getKey().charAt(0), Ingredient.parse(entry.getValue().getAsString())));
        List<String> pattern = json.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList();
        return new ShapedRecipe(pattern, key, SmeltingRecipe.decodeResult(json.getAsJsonObject("result")));
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Mirrored placements are not tried, unlike the game, which also accepts the pattern
        // flipped left to right.
        int width = pattern.get(0).length();
        for (int left = 0; left + width <= input.width(); left++)
            for (int top = 0; top + pattern.size() <= input.height(); top++)
                if (matchesAt(input, left, top, width)) return true;
        return false;
    }

    private boolean matchesAt(CraftingInput input, int left, int top, int width) {
        for (int column = 0; column < input.width(); column++) {
            for (int row = 0; row < input.height(); row++) {
                int x = column - left;
                int y = row - top;
                boolean inside = x >= 0 && y >= 0 && x < width && y < pattern.size();
                char symbol = inside ? pattern.get(y).charAt(x) : ' ';
                ItemStack stack = input.getItem(column, row);
                if (symbol == ' ' ? !stack.isEmpty() : !key.get(symbol).test(stack)) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack assemble(CraftingInput input) { return result.copy(); }

    @Override
    public RecipeSerializer<?> getSerializer() { return RecipeSerializer.SHAPED_RECIPE; }
}
