package dev.welvotra.sandwichstation.logic;

/**
 * What one panel operation produces: the sandwich itself plus how to deploy it. More than one serving
 * means the recipe didn't fit into one sandwich and the ingredients are spread over several.
 *
 * @param food the sandwich
 * @param tier the tier the result gets deployed as
 * @param servings in how many sandwiches the ingredients are spread, at least one
 */
public record ComposedServing(ComposedFood food, SandwichTier tier, int servings) {

    /**
     * @return true when there are no ingredients
     */
    public boolean isEmpty() {
        // Empty exactly when the sandwich has no ingredients, whatever the serving count.
        return food.isEmpty();
    }
}
