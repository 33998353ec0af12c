package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.api.SandwichStationApi;
import dev.welvotra.sandwichstation.config.StationConfig;
import dev.welvotra.sandwichstation.logic.ComposedFood;
import dev.welvotra.sandwichstation.logic.EffectGrant;
import dev.welvotra.sandwichstation.logic.IngredientStats;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.experimental.UtilityClass;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The single reader from ingredient items to plain {@link IngredientStats}. Stats come from
 * third-party {@link SandwichStationApi} providers, from the stack's composed food, or from
 * vanilla food properties plus potion effects, in that order.
 */
@UtilityClass
public class StationIngredientReader {
    /**
     * Reads the stats one ingredient offers, in the order external stats, composed-food stats, and
     * vanilla food properties. A third-party provider's stats are returned as they are; composed
     * stats (another composed sandwich filling a slot) supply the nutrition, saturation, and
     * effects but keep the item's own categories; everything else contributes its categories and
     * its food nutrition, saturation, and effects, which are zero or empty when it has none.
     *
     * @param stack the ingredient item stack
     */
    public static IngredientStats createAndGetStats(ItemStack stack, StationConfig config) {
        String itemId = McIdentifiers.getItemId(stack.getItem());
        IngredientStats provided = SandwichStationApi.getProvidedStatsOrNull(stack);
        // Provider stats win outright, including their categories.
        if (provided != null) {
            return provided;
        }
        ComposedFood composed = ComposedFoodStacks.getComposedFoodOrNull(stack);
        // A composed sandwich used as a filling passes on its totals, so nesting sandwiches
        // carries their value forward.
        if (composed != null) {
            return new IngredientStats(itemId, composed.nutrition(), composed.saturation(),
                    composed.effects(), createAndGetCategories(stack));
        }
        int nutrition = McFoodStats.getNutrition(stack);
        float saturation = McFoodStats.getSaturation(stack);
        List<EffectGrant> effects = McFoodStats.createAndGetEffects(stack);
        return new IngredientStats(itemId, nutrition, saturation, effects, createAndGetCategories(stack));
    }

    /**
     * Reads the base item's own value as a meal ingredient. A food base counts exactly like a
     * filling ingredient. A base with no nutrition and no food data is assigned the configured
     * paper base nutrition instead; its other stats and categories are kept.
     *
     * @param stack the base item stack
     */
    public static IngredientStats createAndGetBaseStats(ItemStack stack, StationConfig config) {
        IngredientStats stats = createAndGetStats(stack, config);
        // An edible base with zero nutrition keeps its zero; only non-food bases get the paper
        // value.
        if (stats.nutrition() > 0 || McFoodStats.isEdible(stack)) {
            return stats;
        }
        // Only nutrition is replaced; saturation, effects and categories come from the normal
        // read.
        return new IngredientStats(stats.itemId(), config.getNutrition().getPaperBaseNutrition(),
                stats.saturation(), stats.effects(), stats.categories());
    }

    /** @return the category names whose tag the ingredient item stack carries, or "other" when none */
    private static Set<String> createAndGetCategories(ItemStack stack) {
        Set<String> categories = new LinkedHashSet<>();
        // Insertion order follows StationTags.CATEGORIES, though the returned set is an unordered
        // copy.
        for (Map.Entry<String, TagKey<Item>> category : StationTags.CATEGORIES.entrySet()) {
            if (stack.is(category.getValue())) {
                categories.add(category.getKey());
            }
        }
        if (categories.isEmpty()) {
            // Every ingredient ends up with at least one category.
            categories.add(IngredientStats.UNCATEGORIZED);
        }
        return Set.copyOf(categories);
    }
}
