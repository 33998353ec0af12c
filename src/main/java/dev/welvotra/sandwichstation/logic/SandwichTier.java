/*
 * Six sandwich tiers, each tied to an item id; nutrition selects one of the three plain tiers, and
 * the TOASTED_ name prefix links each plain tier to its toasted one.
 */
package dev.welvotra.sandwichstation.logic;

import dev.welvotra.sandwichstation.config.NutritionConfig;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum SandwichTier {
    HUMBLE("humble_sandwich"),
    REGULAR("sandwich"),
    DECENT("decent_sandwich"),
    TOASTED_HUMBLE("toasted_humble_sandwich"),
    TOASTED_REGULAR("toasted_sandwich"),
    TOASTED_DECENT("toasted_decent_sandwich");

    @Getter private final String itemId;

    /**
     * Thresholds are checked in rising order: with humble max 4 and regular max 8, nutrition 3
     * gives HUMBLE, 6 gives REGULAR and 9 gives DECENT; a toasted tier is never returned here.
     */
    public static SandwichTier getTierForNutrition(final int nutrition, final NutritionConfig nutritionConfig) {
        if (nutrition <= nutritionConfig.getHumbleMaxNutrition()) return HUMBLE;
        if (nutrition <= nutritionConfig.getRegularMaxNutrition()) return REGULAR;

        return DECENT;
    }

    /**
     * Matches the id without its namespace, as in "toasted_sandwich"; the fallback, which may be
     * null, is returned when no tier matches.
     */
    public static SandwichTier getTierByItemId(final String itemId, final SandwichTier fallback) {
        for (final SandwichTier tier : SandwichTier.values()) {
            if (tier.itemId.equals(itemId)) {
                return tier;
            }
        }

        return fallback;
    }

    public boolean isToasted() {
        return name().startsWith("TOASTED_");
    }

    /** A toasted tier is its own toasted tier. */
    public SandwichTier getToastedTier() {
        // valueOf finds the counterpart because every plain constant has one named with the
        // TOASTED_ prefix.
        return isToasted() ? this : valueOf("TOASTED_" + name());
    }

    /** The plate's serving state for this tier, 1 to 6 in declaration order; 0 stands for an empty plate. */
    public int getPlateServing() {
        return ordinal() + 1;
    }

    public String getFullItemId() {
        return "sandwichstation:" + itemId;
    }
}
