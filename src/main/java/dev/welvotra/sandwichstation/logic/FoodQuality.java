package dev.welvotra.sandwichstation.logic;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Rates how special a composed sandwich feels. The translations for those keys must be defined in
 * respective language file.
 */
@Getter
@RequiredArgsConstructor
public enum FoodQuality {

    /**
     * The scan keeps the last entry whose minimum the score meets, so constants must stay in
     * rising order of minimum score.
     */
    PLAIN("plain", 0),
    MIXED("mixed", 2),
    VARIED("varied", 4),
    GOURMET("gourmet", 6);

    private final String id;
    private final int minimumScore;

    /**
     * @param score the diversity score
     * @return the best quality whose requirement the score meets
     */
    public static FoodQuality getQualityForScore(int score) {
        // A negative score still gets plain because it is the starting value.
        FoodQuality reached = PLAIN;
        for (FoodQuality quality : values()) {
            if (score >= quality.minimumScore) {
                reached = quality;
            }
        }
        return reached;
    }

    /**
     * @return the translation key with the mods prefix
     */
    public String getTranslationKey() {
        // The id is appended as is, so renaming an id needs the matching language entry.
        return "sandwichstation.quality." + id;
    }
}
