/*
 * Input slot for the station's base: it accepts a stack only when StationRules judges it a valid
 * base under the current config.
 */
package dev.welvotra.sandwichstation.menu;

import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.station.StationRules;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class StationBaseSlot extends Slot {
    public StationBaseSlot(final Container container, final int index, final int x, final int y) {
        super(container, index, x, y);
    }

    @Override
    public boolean mayPlace(final ItemStack stack) {
        // The config is read on every placement check, so a config change applies to the next
        // placement without reopening the menu.
        return StationRules.isValidBase(stack, StationConfigStore.getConfig());
    }
}
