package dev.welvotra.sandwichstation.logic;

import dev.welvotra.sandwichstation.config.DiversityConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.experimental.UtilityClass;

/**
 * How varied a sandwich is, rewarding mixing over dropping one thing in over and over.
 */
@UtilityClass
public class DiversityScore {

    /**
     * Counts categories and ingredients only, never the number they add: seven tomatoes are one tomato.
     *
     * @param ingredients the stats of all ingredients on the sandwich
     * @param config the diversity config
     * @return the weighted count of distinct categories and distinct items, zero when disabled
     */
    public static int getScore(List<IngredientStats> ingredients, DiversityConfig config) {
        // Disabled gives zero, so every bonus that multiplies the score disappears too.
        if (!config.isEnabled()) {
            return 0;
        }
        Set<String> categories = new HashSet<>();
        Set<String> itemIds = new HashSet<>();
        // Sets count each category and item once; for example a bread plus three tomatoes, both in
        // one category, scores one category and two items.
        for (IngredientStats ingredient : ingredients) {
            categories.addAll(ingredient.categories());
            itemIds.add(ingredient.itemId());
        }
        return categories.size() * config.getWeightPerCategory()
                + itemIds.size() * config.getWeightPerUniqueIngredient();
    }
}
