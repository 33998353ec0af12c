package dev.welvotra.sandwichstation.config;

import lombok.Getter;
import lombok.Setter;

/**
 * Diversity scoring weights and bonus conversion rates.
 */
@Getter
@Setter
public final class DiversityConfig {

    /** Whether diversity scoring is applied at all. */
    private boolean enabled = true;

    /** Diversity points awarded per distinct sandwich category present. */
    private int weightPerCategory = 1;

    /** Diversity points awarded per distinct ingredient item present. */
    private int weightPerUniqueIngredient = 0;

    /** Saturation added per diversity point. */
    private float saturationBonusPerPoint = 0.25F;

    /** Effect-duration percentage added per diversity point. */
    private int effectDurationBonusPercentPerPoint = 5;

    /** Clamps weights and rates to safe ranges. */
    public void clampToValidValues() {
        // Bounds are 0 to 10 points per category and per unique ingredient. A zero weight turns
        // that source of points off.
        weightPerCategory = Math.min(Math.max(weightPerCategory, 0), 10);
        weightPerUniqueIngredient = Math.min(Math.max(weightPerUniqueIngredient, 0), 10);
        // At most 5 saturation per point; with the 10-point weight cap, a single category adds up
        // to 50 before any per-serving cap.
        saturationBonusPerPoint = ConfigFloats.clampToRangeOrDefault(saturationBonusPerPoint, 0.25F, 0F, 5F);
        // At the 100% cap, one point doubles the duration; points stack on top of that.
        effectDurationBonusPercentPerPoint = Math.min(Math.max(effectDurationBonusPercentPerPoint, 0), 100);
    }
}
