package dev.welvotra.sandwichstation.logic;

import dev.welvotra.sandwichstation.config.NutritionConfig;

import java.util.List;

import lombok.experimental.UtilityClass;

/**
 * Merges the nutrition and saturation of all ingredients and splits them into servings.
 */
@UtilityClass
public class NutritionMerge {

    /**
     * @param ingredients the stats of the base, that is the first entry, and all ingredients on the sandwich
     * @param config the nutrition balancing
     * @return how many servings the sandwich is split into, capped by the configured maximum
     */
    public static int getServingCount(List<IngredientStats> ingredients, NutritionConfig config) {
        // The waste factor and multiplier are applied before the split, so the count follows the
        // scaled total.
        float total = getScaledNutrition(ingredients, config);
        if (total <= config.getMaxNutritionPerServing()) {
            return 1;
        }
        // For example a scaled total of 25 with at most 10 per serving gives 3 servings; the
        // maximum servings cap can leave each serving over the per-serving limit, which the
        // nutrition clamp then cuts.
        int servings = (int) Math.ceil(total / config.getMaxNutritionPerServing());
        return Math.min(servings, config.getMaxServings());
    }

    /**
     * @param ingredients the stats of the base, that is the first entry, and all ingredients on the sandwich
     * @param servings how many servings the sandwich is split into, never below one
     * @param config the nutrition balancing
     * @return how much hunger one serving adds, at least one when there is any, capped by the configured maximum
     */
    public static int getNutritionPerServing(List<IngredientStats> ingredients, int servings, NutritionConfig config) {
        float total = getScaledNutrition(ingredients, config);
        if (total <= 0) {
            return 0;
        }
        // A small positive total still gives one hunger point, so a sandwich with any nutrition
        // never feeds zero.
        int perServing = Math.round(total / servings);
        return Math.min(Math.max(perServing, 1), config.getMaxNutritionPerServing());
    }

    /**
     * @param ingredients the stats of the base, that is the first entry, and all ingredients on the sandwich
     * @param servings how many servings the sandwich is split into, never below one
     * @param config the nutrition balancing
     * @param diversityBonus saturation added to every serving on top of the merged value
     * @return saturation for one serving
     */
    public static float getSaturationPerServing(List<IngredientStats> ingredients, int servings,
            NutritionConfig config, float diversityBonus) {
        float total = 0f;
        for (IngredientStats ingredient : ingredients) {
            total += ingredient.saturation();
        }
        // Saturation uses its own multiplier but shares the waste factor with nutrition.
        total = total * config.getSaturationMultiplier() * (1f - config.getWasteFactor());
        // The diversity bonus is added after the split, so every serving gets it in full.
        float perServing = total / servings + diversityBonus;
        // Clamped at zero below, which catches a waste factor above one.
        return Math.min(Math.max(perServing, 0f), config.getMaxSaturationPerServing());
    }

    // Summed nutrition of all ingredients, scaled by the multiplier and reduced by the waste factor
    private static float getScaledNutrition(List<IngredientStats> ingredients, NutritionConfig config) {
        int summed = 0;
        for (IngredientStats ingredient : ingredients) {
            summed += ingredient.nutrition();
        }
        return summed * config.getNutritionMultiplier() * (1f - config.getWasteFactor());
    }
}
