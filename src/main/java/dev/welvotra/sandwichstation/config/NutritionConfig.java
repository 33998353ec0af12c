package dev.welvotra.sandwichstation.config;

import lombok.Getter;
import lombok.Setter;

/**
 * Nutrition tunables and hard safety caps.
 */
@Getter
@Setter
public final class NutritionConfig {

    /** Hard upper bound for ingredient slots, independent of config. */
    public static final int MAX_INGREDIENT_SLOT_COUNT = 9;

    /** Hard upper bound for {@code maxServings}. */
    public static final int SERVING_LIMIT = 64;

    /** Number of ingredient slots exposed in the station (config-capped). */
    private int maxIngredientSlots = MAX_INGREDIENT_SLOT_COUNT;
    /** Global multiplier applied to final nutrition. */
    private float nutritionMultiplier = 1.0F;
    /** Global multiplier applied to final saturation. */
    private float saturationMultiplier = 1.0F;

    /**
     * Waste fraction (0.0 - 0.95).
     */
    private float wasteFactor = 0.0F;

    /** Nutrition ceiling for humble recipes. */
    private int humbleMaxNutrition = 3;
    /**
     * Nutrition ceiling for regular recipes; never below {@code humbleMaxNutrition}
     * after clamping.
     */
    private int regularMaxNutrition = 6;

    /**
     * Maximum nutrition per serving.
     */
    private int maxNutritionPerServing = 10;
    /** Saturation cap per serving. */
    private float maxSaturationPerServing = 12F;

    /** Maximum servings a single craft can return. */
    private int maxServings = 16;
    /** Nutrition baseline for a paper base. */
    private int paperBaseNutrition = 0;

    /** Whether a sandwich may be used as a base. */
    private boolean allowSandwichAsBase = true;
    /** Whether non-food items may be used as bases. */
    private boolean allowNonFoodBases = true;

    /** Clamps every nutrition tunable to a safe range. */
    public void clampToValidValues() {
        // Slots run from 1 to 9, so a station always has at least one ingredient slot.
        maxIngredientSlots = Math.min(Math.max(maxIngredientSlots, 1), MAX_INGREDIENT_SLOT_COUNT);
        nutritionMultiplier = ConfigFloats.clampToRangeOrDefault(nutritionMultiplier, 1.0F, 0F, 10F);
        saturationMultiplier = ConfigFloats.clampToRangeOrDefault(saturationMultiplier, 1.0F, 0F, 10F);
        // Capped at 0.95 so that at least 5% of nutrition survives waste.
        wasteFactor = ConfigFloats.clampToRangeOrDefault(wasteFactor, 0.0F, 0F, 0.95F);
        // The per-serving cap is clamped first because the two tier ceilings below are bounded by
        // it.
        maxNutritionPerServing = Math.min(Math.max(maxNutritionPerServing, 1), 20);
        // Example: with maxNutritionPerServing 4 and humbleMaxNutrition 6, the result is 4.
        humbleMaxNutrition = Math.min(Math.max(humbleMaxNutrition, 1), maxNutritionPerServing);
        // The order humble <= regular <= maxNutritionPerServing holds after this line. If humble
        // is above the per-serving cap, the cap wins.
        regularMaxNutrition = Math.min(Math.max(regularMaxNutrition, humbleMaxNutrition), maxNutritionPerServing);
        maxSaturationPerServing = ConfigFloats.clampToRangeOrDefault(maxSaturationPerServing, 12F, 0F, 40F);
        // SERVING_LIMIT is 64 servings per craft.
        maxServings = Math.min(Math.max(maxServings, 1), SERVING_LIMIT);
        paperBaseNutrition = Math.min(Math.max(paperBaseNutrition, 0), 20);
    }
}
