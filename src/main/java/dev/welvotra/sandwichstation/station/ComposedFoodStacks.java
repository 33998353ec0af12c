/*
 * Converts between composed foods and item stacks. Sandwiches store their composition as JSON
 * under the composition key, and packs store a JSON list of packed sandwiches under the pack key.
 * The readers decode that same stored data, and the tier of a sandwich stack is found from its
 * item id.
 */
package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.SandwichStation;
import dev.welvotra.sandwichstation.SandwichStationContent;
import dev.welvotra.sandwichstation.logic.ComposedFood;
import dev.welvotra.sandwichstation.logic.ComposedFoodCodec;
import dev.welvotra.sandwichstation.logic.ComposedServing;
import dev.welvotra.sandwichstation.logic.PackedSandwich;
import dev.welvotra.sandwichstation.logic.SandwichPackCodec;
import dev.welvotra.sandwichstation.logic.SandwichTier;

import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.world.item.ItemStack;

@UtilityClass
public class ComposedFoodStacks {
    // A single serving becomes one sandwich; several servings are wrapped in a pack.
    public static ItemStack createAndGetResultStack(final ComposedServing serving) {
        // Zero or negative servings also produce a single sandwich.
        if (serving.servings() <= 1) {
            return createAndGetSandwichStack(
                    serving.tier(),
                    serving.food(),
                    1
            );
        }

        // Several servings become one pack entry holding the full count; for example, three
        // servings give a pack with one entry of three.
        return createAndGetPackStack(List.of(new PackedSandwich(
                serving.tier(),
                serving.food(),
                serving.servings()
        )));
    }

    public static ItemStack createAndGetSandwichStack(
            final SandwichTier tier,
            final ComposedFood food,
            final int count
    ) {
        final ItemStack stack = new ItemStack(SandwichStationContent.getSandwichItem(tier), count);
        // Without food, the stack is just the tier's item with no composition data.
        if (food != null) {
            McStackData.setData(
                    stack,
                    SandwichStation.COMPOSITION_TAG_KEY,
                    ComposedFoodCodec.createAndGetJson(food)
            );
        }

        return stack;
    }

    public static ItemStack createAndGetPackStack(final List<PackedSandwich> contents) {
        final ItemStack stack = new ItemStack(SandwichStationContent.getSandwichPackItem());
        McStackData.setData(
                stack,
                SandwichStation.PACK_TAG_KEY,
                SandwichPackCodec.createAndGetJson(contents)
        );

        return stack;
    }

    /**
     * Reads the JSON that createAndGetSandwichStack writes under the same key.
     */
    public static ComposedFood getComposedFoodOrNull(final ItemStack stack) {
        return ComposedFoodCodec.createAndGetComposedFoodOrNull(
                McStackData.getData(stack, SandwichStation.COMPOSITION_TAG_KEY)
        );
    }

    /**
     * Returns null when the stack is not one of this mod's sandwich items.
     */
    public static SandwichTier getSandwichTierOrNull(final ItemStack stack) {
        final String itemId = McIdentifiers.getItemId(stack.getItem());
        final String prefix = "sandwichstation:";
        // Items from other namespaces are rejected before the tier lookup.
        if (!itemId.startsWith(prefix)) {
            return null;
        }
        // For "sandwichstation:toasted_sandwich" this looks up "toasted_sandwich" and gives
        // TOASTED_REGULAR; ids that match no tier give the null fallback.
        return SandwichTier.getTierByItemId(itemId.substring(prefix.length()), null);
    }

    /**
     * Reads the list that createAndGetPackStack writes under the pack key.
     */
    public static List<PackedSandwich> getPackContents(final ItemStack stack) {
        return SandwichPackCodec.createAndGetContents(
                McStackData.getData(stack, SandwichStation.PACK_TAG_KEY)
        );
    }
}
