package dev.welvotra.sandwichstation.config;

import lombok.Getter;
import lombok.Setter;

/**
 * Presentation toggles: tooltips, result naming and sounds.
 */
@Getter
@Setter
public final class IntegrationConfig {

    /** Show the quality summary on the result tooltip. */
    private boolean showQualityTooltip = true;

    /** Show an ingredient list on the result tooltip. */
    private boolean showIngredientTooltip = true;

    /** Max ingredient names to list in the tooltip. */
    private int maxTooltipIngredients = 2;

    /** Auto-name crafted results. */
    private boolean autoNameResults = true;

    /** Play a sound when crafting. */
    private boolean playCraftSound = true;

    /** Clamps the tooltip ingredient cap to a safe range. */
    public void clampToValidValues() {
        // Zero is allowed and lists no ingredient names.
        maxTooltipIngredients = Math.min(Math.max(maxTooltipIngredients, 0), 10);
    }
}
