package dev.welvotra.sandwichstation.logic;

/**
 * How often one ingredient was dropped on, in the order of the first drop.
 *
 * @param itemId the ingredient
 * @param count how often it was dropped on
 */
public record IngredientCount(String itemId, int count) {}
