package dev.welvotra.sandwichstation.logic;

import java.util.List;

/**
 * One composed sandwich. Watch out, it may be empty: without ingredients there is no sandwich.
 *
 * @param baseId the bread of every sandwich this merge created
 * @param ingredientIds the ingredients on one sandwich, in order
 * @param nutrition the hunger one serving restores, bread included
 * @param saturation the saturation of one serving
 * @param effects the effects of one serving, budgeted and capped
 * @param diversityScore the diversity score that scales the saturation and the effects
 */
public record ComposedFood(String baseId, List<String> ingredientIds, int nutrition, float saturation,
        List<EffectGrant> effects, int diversityScore) {

    /**
     * @return true when the merge produced nothing
     */
    public boolean isEmpty() {
        // Only the ingredient list decides emptiness; the base id is set even when empty, and
        // nutrition, saturation and effects are zero in the empty case the composer builds.
        return ingredientIds.isEmpty();
    }
}
