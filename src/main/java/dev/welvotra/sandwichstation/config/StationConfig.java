package dev.welvotra.sandwichstation.config;

import lombok.Getter;
import lombok.Setter;

/**
 * Root config tree for the mod.
 */
@Getter
@Setter
public final class StationConfig {

    /** Master switch for the station. */
    private boolean stationEnabled = true;

    /** Verbose debug logging. */
    private boolean debugLogging = false;

    /** Nutrition tunables and caps. */
    private NutritionConfig nutrition = new NutritionConfig();

    /** Status effect tunables. */
    private EffectsConfig effects = new EffectsConfig();
    /** Diversity scoring weights and bonus rates. */
    private DiversityConfig diversity = new DiversityConfig();
    /** Allow/block lists for bases and ingredients. */
    private ContentConfig content = new ContentConfig();
    /** Presentation toggles. */
    private IntegrationConfig integration = new IntegrationConfig();
    /** Toasted sandwich bonuses. */
    private ToastingConfig toasting = new ToastingConfig();

    /**
     * @return a fresh config populated with the default values
     */
    public static StationConfig createAndGetDefaultConfig() {
        // Defaults are already within range, so no clamp is needed here.
        return new StationConfig();
    }

    /** Replaces missing sections with defaults and clamps every section to its safe range. */
    public void clampToValidValues() {
        // Missing sections, as from an older or partial config file, are rebuilt from defaults
        // before any clamping so the calls below never see null.
        if (nutrition == null) {
            nutrition = new NutritionConfig();
        }
        if (effects == null) {
            effects = new EffectsConfig();
        }
        if (diversity == null) {
            diversity = new DiversityConfig();
        }
        if (content == null) {
            content = new ContentConfig();
        }
        if (integration == null) {
            integration = new IntegrationConfig();
        }
        if (toasting == null) {
            toasting = new ToastingConfig();
        }
        // Sections clamp independently, and none reads another section, so their order does not
        // matter.
        nutrition.clampToValidValues();
        effects.clampToValidValues();
        diversity.clampToValidValues();
        content.clampToValidValues();
        integration.clampToValidValues();
        toasting.clampToValidValues();
    }
}
