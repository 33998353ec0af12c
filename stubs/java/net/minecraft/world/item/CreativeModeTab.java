// Stand-in for the game's creative tab: the items listed in it, filled when the tab is built.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final List<ItemStack> displayItems = new ArrayList<>();

    public List<ItemStack> getDisplayItems() { return displayItems; }

    public Output output() { return item -> displayItems.add(new ItemStack(item)); }

    @FunctionalInterface
    public interface Output {
        void accept(ItemLike item);
    }
}
