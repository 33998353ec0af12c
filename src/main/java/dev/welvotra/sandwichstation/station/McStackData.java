package dev.welvotra.sandwichstation.station;

import lombok.experimental.UtilityClass;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/** Keeps the mod's json strings in an item stack's custom data component. */
@UtilityClass
public class McStackData {
    /** Stores the json under the key, keeping the stack's other custom data. */
    public static void setData(ItemStack stack, String key, String json) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putString(key, json));
    }

    /** @return the json stored under the key, or null when the stack has none */
    public static String getData(ItemStack stack, String key) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr(key, null);
    }

    /** @return whether both stacks hold the same item with the same data, whatever their counts */
    public static boolean isSameItemAndData(ItemStack first, ItemStack second) {
        return ItemStack.isSameItemSameComponents(first, second);
    }

    /** @return one item of the given kind carrying the stack's data */
    public static ItemStack createAndGetCopyWithItem(ItemStack stack, Item item) {
        return stack.transmuteCopy(item, 1);
    }
}
