package dev.welvotra.sandwichstation.logic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.experimental.UtilityClass;

/**
 * Counts which ingredient was dropped on how often, keeping the order the first drop happened in.
 */
@UtilityClass
public class IngredientTally {

    /**
     * @param ingredientIds every ingredient the player dropped on, each time one, duplicates included,
     *                      in drop order
     * @return one entry per ingredient with its drop count, in the order of the first drop
     */
    public static List<IngredientCount> createAndGetCounts(List<String> ingredientIds) {
        // The linked map keeps first-drop order, and merge adds one for every repeat.
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String ingredientId : ingredientIds) {
            counts.merge(ingredientId, 1, Integer::sum);
        }
        List<IngredientCount> tally = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            tally.add(new IngredientCount(entry.getKey(), entry.getValue()));
        }
        // An empty input gives an empty list.
        return List.copyOf(tally);
    }
}
