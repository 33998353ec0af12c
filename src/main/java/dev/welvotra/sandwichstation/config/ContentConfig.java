package dev.welvotra.sandwichstation.config;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Allow/block lists for bases and ingredients. Empty lists are no-ops. Item ids
 * are normalized (lowercase, default namespace, de-duplicated) by
 * {@link #clampToValidValues()}.
 */
@Getter
@Setter
public final class ContentConfig {

    /** When enabled (the default), only edible items are accepted as ingredients. */
    private boolean requireEdibleIngredients = true;

    /**
     * Extra base-item ids (or {@code #tag} references) accepted in the BASE slot.
     */
    private List<String> extraBaseIds = new ArrayList<>();

    /**
     * Base-item ids blocked from the BASE slot.
     */
    private List<String> blockedBaseIds = new ArrayList<>();

    /**
     * Extra base tags accepted in the BASE slot, as {@code #}{@code namespace:path}.
     */
    private List<String> extraBaseTags = new ArrayList<>();

    /**
     * Extra ingredient-item ids (or {@code #tag} references) accepted in INGREDIENT
     * slots.
     */
    private List<String> extraIngredientIds = new ArrayList<>();

    /**
     * Ingredient ids blocked from INGREDIENT slots.
     */
    private List<String> blockedIngredientIds = new ArrayList<>();

    /**
     * Extra ingredient tags accepted in INGREDIENT slots, as
     * {@code #}{@code namespace:path}.
     */
    private List<String> extraIngredientTags = new ArrayList<>();

    /**
     * Ingredient tags blocked from INGREDIENT slots.
     */
    private List<String> blockedIngredientTags = new ArrayList<>();

    /** Lowercases ids, applies the default {@code minecraft:} namespace and drops duplicates. */
    public void clampToValidValues() {
        // Each list is replaced with a fresh normalized copy, so a null list read from config
        // becomes empty and a caller's earlier list reference is not changed.
        extraBaseIds = ItemIdNormalizer.createAndGetNormalizedIds(extraBaseIds);
        blockedBaseIds = ItemIdNormalizer.createAndGetNormalizedIds(blockedBaseIds);
        // Tag lists go through the same normalizer; an entry written without "#" stays a plain id
        // and is not treated as a tag.
        extraBaseTags = ItemIdNormalizer.createAndGetNormalizedIds(extraBaseTags);
        extraIngredientIds = ItemIdNormalizer.createAndGetNormalizedIds(extraIngredientIds);
        // Blocked and extra lists are normalized separately, so an id may end up in both; which
        // one wins is decided by the caller, not here.
        blockedIngredientIds = ItemIdNormalizer.createAndGetNormalizedIds(blockedIngredientIds);
        extraIngredientTags = ItemIdNormalizer.createAndGetNormalizedIds(extraIngredientTags);
        blockedIngredientTags = ItemIdNormalizer.createAndGetNormalizedIds(blockedIngredientTags);
    }
}
