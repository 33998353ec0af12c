package dev.welvotra.sandwichstation.logic;

/**
 * An effect a sandwich grants. Merging effects from several ingredients weighs each duration by its
 * chance and makes the merged effect certain.
 *
 * @param effectId id of the effect like {@code minecraft:speed}
 * @param durationTicks how long the effect lasts
 * @param amplifier the stacked power, where zero means level one
 * @param probability chance between zero and one to actually catch the effect
 */
public record EffectGrant(String effectId, int durationTicks, int amplifier, float probability) {

    /**
     * @return how much budget this grant occupies: a longer, more powerful and more likely effect weighs more
     */
    public float getBudgetWeight() {
        // For example amplifier 1, 200 ticks, chance 0.5 gives 2 times 200 times 0.5, which is
        // 200.
        return (amplifier + 1) * durationTicks * probability;
    }
}
