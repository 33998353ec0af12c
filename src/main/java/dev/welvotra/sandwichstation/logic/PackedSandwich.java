package dev.welvotra.sandwichstation.logic;

/**
 * One kind of sandwich stored in a pack.
 *
 * @param tier the item the pack hands out of this entry
 * @param food the exact food data of the stored sandwiches, or null when there is none
 * @param count how many are stored
 */
public record PackedSandwich(SandwichTier tier, ComposedFood food, int count) {}
