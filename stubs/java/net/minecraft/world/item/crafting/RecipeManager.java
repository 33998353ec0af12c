// Stand-in for the game's recipe manager: recipe files decoded by the serializer registered for their type.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public RecipeHolder<?> load(Identifier id, JsonObject json) {
        Identifier type = Identifier.parse(json.get("type").getAsString());
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getOptional(type)
                .orElseThrow(() -> new IllegalArgumentException("No serializer for recipe type " + type + " of " + id));
        RecipeHolder<?> holder = new RecipeHolder<>(id, serializer.codec().decode(json));
        recipes.add(holder);
        return holder;
    }

    public List<RecipeHolder<?>> getRecipes() { return recipes; }

    /**
     * The game looks recipes up by recipe type rather than by class; here the first match in load
     * order wins.
     */
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(Class<T> kind, I input, Level level) {
        return recipes.stream()
                .filter(holder -> kind.isInstance(holder.value()) && ((T) holder.value()).matches(input, level))
                .map(holder -> (RecipeHolder<T>) holder)
                .findFirst();
    }
}
