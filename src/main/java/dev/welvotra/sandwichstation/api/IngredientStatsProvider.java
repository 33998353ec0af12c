package dev.welvotra.sandwichstation.api;

import dev.welvotra.sandwichstation.logic.IngredientStats;

import net.minecraft.world.item.ItemStack;

/**
 * Supplies ingredient stats for an {@link ItemStack}. Register implementations with
 * {@link SandwichStationApi#registerIngredientStatsProvider}.
 */
@FunctionalInterface
public interface IngredientStatsProvider {

    /**
     * Returns the stats for the stack, or {@code null} when this provider has none for it.
     */
    IngredientStats getIngredientStatsOrNull(ItemStack stack);
}
