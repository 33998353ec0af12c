package dev.welvotra.sandwichstation.config;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Tunables for deriving status effects from the chosen ingredients.
 */
@Getter
@Setter
public final class EffectsConfig {

    /** Whether crafted food can carry derived status effects at all. */
    private boolean enabled = true;

    /** Global multiplier applied to the computed effect-point budget. */
    private float budgetScale = 1.0F;

    /** Maximum number of distinct effects a food can carry. */
    private int maxEffects = 3;

    /** Maximum amplifier (level = amplifier + 1) for any derived effect. */
    private int maxAmplifier = 1;

    /** Minimum effect duration in ticks. */
    private int minDurationTicks = 20;

    /** Maximum effect duration in ticks; never below {@code minDurationTicks} after clamping. */
    private int maxDurationTicks = 6000;

    /** Whether the effect duration is split across the servings of a craft. */
    private boolean divideDurationAcrossServings = true;

    /** Name of the policy for resolving an effect that is already present. */
    private String conflictPolicy = "KEEP_STRONGER";

    /** Effect ids that can never be granted. */
    private List<String> blockedEffectIds = new ArrayList<>();

    /** Clamps scalars to safe ranges and normalizes the blocked-effect ids. */
    public void clampToValidValues() {
        // A scale of 0 leaves no effect budget, even when effects are enabled.
        budgetScale = ConfigFloats.clampToRangeOrDefault(budgetScale, 1.0F, 0F, 10F);
        maxEffects = Math.min(Math.max(maxEffects, 0), 8);
        maxAmplifier = Math.min(Math.max(maxAmplifier, 0), 4);
        // Minimum duration is 1 to 1200 ticks. It is clamped first because the maximum below is
        // bounded by it.
        minDurationTicks = Math.min(Math.max(minDurationTicks, 1), 1200);
        // Sets the lower bound to the already-clamped minimum, so the result is always >=
        // minDurationTicks; the ceiling is 72000.
        maxDurationTicks = Math.min(Math.max(maxDurationTicks, minDurationTicks), 72000);
        // Effect ids use the item normalizer, so "speed" becomes "minecraft:speed", and a leading
        // "#" would be kept as a tag marker.
        blockedEffectIds = ItemIdNormalizer.createAndGetNormalizedIds(blockedEffectIds);
    }
}
