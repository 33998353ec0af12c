package dev.welvotra.sandwichstation.logic;

import java.util.List;
import java.util.Set;

/**
 * What the configuration says about an item, whether a base or an ingredient.
 *
 * @param itemId the item id like {@code minecraft:bread}
 * @param nutrition hunger points the item provides
 * @param saturation the saturation points the item provides
 * @param effects effects the item grants
 * @param categories categories of the item like {@code meat}, {@code grain} or {@code vegetable}
 */
public record IngredientStats(
        String itemId,
        int nutrition,
        float saturation,
        List<EffectGrant> effects,
        Set<String> categories) {

    /**
     * Unknown items still land in one category, so even they raise the diversity score.
     */
    public static final String UNCATEGORIZED = "other";

    /**
     * Stats for an item the configuration does not know.
     *
     * @param itemId the unknown item
     * @return stats without nutrition, saturation or effects, in the uncategorized category
     */
    public static IngredientStats createAndGetEmptyStats(String itemId) {
        // Empty stats still count as a distinct item and category in diversity.
        return new IngredientStats(itemId, 0, 0f, List.of(), Set.of(UNCATEGORIZED));
    }
}
