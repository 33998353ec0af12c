/*
 * Input slot for one ingredient position, gated by the configured slot limit, which is read anew
 * on every check so config changes apply at once.
 */
package dev.welvotra.sandwichstation.menu;

import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.station.StationRules;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class StationIngredientSlot extends Slot {
    /**
     * 0-based position in the ingredient grid, one lower than the container index the menu passes
     * in.
     */
    private final int ingredientIndex;

    public StationIngredientSlot(
            final Container container,
            final int index,
            final int x,
            final int y,
            final int ingredientIndex
    ) {
        super(container, index, x, y);
        this.ingredientIndex = ingredientIndex;
    }

    @Override
    public boolean mayPlace(final ItemStack stack) {
        return isUnlocked() && StationRules.isValidIngredient(stack, StationConfigStore.getConfig());
    }

    @Override
    public boolean isActive() {
        return isUnlocked();
    }

    // Only the first configured number of ingredient slots can be used.
    private boolean isUnlocked() {
        return ingredientIndex < StationConfigStore.getConfig().getNutrition().getMaxIngredientSlots();
    }
}
