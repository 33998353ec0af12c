/*
 * Output slot of the station menu. It refuses all insertion, and taking from it has the menu spend
 * the inputs and then records the craft for advancements.
 */
package dev.welvotra.sandwichstation.menu;

import dev.welvotra.sandwichstation.advancement.SandwichAdvancements;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Shows the composed result. Nothing can be placed here; taking the result uses up the inputs.
 */
public final class StationResultSlot extends Slot {
    /**
     * The owning menu. Ingredients are spent through it on take, so this slot works only inside
     * that menu.
     */
    private final SandwichStationMenu menu;

    public StationResultSlot(
            final SandwichStationMenu menu,
            final Container container,
            final int index,
            final int x,
            final int y
    ) {
        super(container, index, x, y);
        this.menu = menu;
    }

    @Override
    public boolean mayPlace(final ItemStack stack) {
        // Always false, so players can only take from this slot, never put into it.
        return false;
    }

    @Override
    public void onTake(final Player player, final ItemStack stack) {
        // Inputs are spent before the craft is recorded and before the base handling runs. The
        // taken stack arrives as a separate argument, so it is still whole even when spending
        // changes the inputs.
        menu.spendIngredientsAfterCraft(player);
        SandwichAdvancements.recordStationCraft(player, stack);
        super.onTake(player, stack);
    }
}
