package dev.welvotra.sandwichstation.logic;

import dev.welvotra.sandwichstation.config.NutritionConfig;
import dev.welvotra.sandwichstation.config.StationConfig;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

/**
 * Folds a list of stats into what one panel operation produces. All the dials are applied here, every
 * step is pure.
 */
@UtilityClass
public class ComposedFoodComposer {

    /**
     * @param base the bread
     * @param ingredients the stats of the ingredients on the panel, in order
     * @param config the merged server config
     * @return the composed serving, empty when there are no ingredients
     */
    public static ComposedServing createAndGetServing(IngredientStats base, List<IngredientStats> ingredients,
            StationConfig config) {
        NutritionConfig nutritionConfig = config.getNutrition();
        // The empty result keeps the bread id and has one serving, so callers can check isEmpty
        // instead of testing for null.
        if (ingredients.isEmpty()) {
            return new ComposedServing(
                    new ComposedFood(base.itemId(), List.of(), 0, 0f, List.of(), 0), SandwichTier.HUMBLE, 1);
        }

        // The bread counts toward nutrition, saturation, diversity and effects, so it comes first
        // in the list the helpers read.
        List<IngredientStats> everything = new ArrayList<>(ingredients.size() + 1);
        everything.add(base);
        everything.addAll(ingredients);

        int servings = NutritionMerge.getServingCount(everything, nutritionConfig);
        int diversityScore = DiversityScore.getScore(everything, config.getDiversity());
        // With diversity disabled the score is already zero, but the bonus is zeroed as well so a
        // configured bonus per point is never applied.
        float diversityBonus = config.getDiversity().isEnabled()
                ? diversityScore * config.getDiversity().getSaturationBonusPerPoint()
                : 0f;
        int nutrition = NutritionMerge.getNutritionPerServing(everything, servings, nutritionConfig);
        float saturation = NutritionMerge.getSaturationPerServing(everything, servings, nutritionConfig, diversityBonus);
        List<EffectGrant> effects =
                EffectBudget.createAndGetServingEffects(everything, servings, diversityScore, config.getEffects(),
                config.getDiversity());

        // Only the ingredients are stored as ids; the bread goes in its own field.
        List<String> ingredientIds = new ArrayList<>();
        for (IngredientStats ingredient : ingredients) {
            ingredientIds.add(ingredient.itemId());
        }

        ComposedFood food = new ComposedFood(base.itemId(), List.copyOf(ingredientIds), nutrition, saturation, effects,
                diversityScore);
        return new ComposedServing(
                food, SandwichTier.getTierForNutrition(nutrition, nutritionConfig), servings);
    }
}
