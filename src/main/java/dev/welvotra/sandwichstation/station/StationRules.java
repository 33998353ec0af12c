/*
 * Decides whether a stack may serve as the station's base or as an ingredient. It combines the
 * mod's item tags with the content config's id and tag lists and its nutrition switches, and in
 * both checks block rules are applied before allow rules.
 */
package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.config.ContentConfig;
import dev.welvotra.sandwichstation.config.ItemIdNormalizer;
import dev.welvotra.sandwichstation.config.StationConfig;
import dev.welvotra.sandwichstation.logic.SandwichTier;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class StationRules {
    public static boolean isValidBase(ItemStack stack, StationConfig config) {
        if (stack.isEmpty()) return false;
        ContentConfig content = config.getContent();
        String itemId = McIdentifiers.getItemId(stack.getItem());
        if (content.getBlockedBaseIds().contains(itemId)) return false;
        // Items whose id resolves to a sandwich tier are refused as bases unless the nutrition
        // config allows sandwiches as bases.
        if (isComposedFoodId(itemId) && !config.getNutrition().isAllowSandwichAsBase()) return false;

        boolean base = content.getExtraBaseIds().contains(itemId)
                || stack.is(StationTags.BASES)
                || hasAnyTag(stack, content.getExtraBaseTags());
        if (!base) return false;
        // A listed or tagged base must still be edible unless non-food bases are enabled.
        return config.getNutrition().isAllowNonFoodBases() || McFoodStats.isEdible(stack);
    }

    public static boolean isValidIngredient(ItemStack stack, StationConfig config) {
        if (stack.isEmpty()) return false;
        ContentConfig content = config.getContent();
        String itemId = McIdentifiers.getItemId(stack.getItem());
        if (content.getBlockedIngredientIds().contains(itemId)
                || stack.is(StationTags.BLOCKED_INGREDIENTS)
                || hasAnyTag(stack, content.getBlockedIngredientTags())) return false;

        boolean allowed = content.getExtraIngredientIds().contains(itemId)
                || stack.is(StationTags.INGREDIENTS)
                || hasAnyTag(stack, content.getExtraIngredientTags());
        // Listed or tagged ingredients pass outright; any other stack passes when edibility is not
        // required, and otherwise only if it is edible.
        return allowed || !content.isRequireEdibleIngredients() || McFoodStats.isEdible(stack);
    }

    // Strips the mod namespace before looking up a sandwich tier by item id
    private static boolean isComposedFoodId(String itemId) {
        // For example "sandwichstation:x" becomes "x", while ids in other namespaces are looked up
        // unchanged; a non-null tier marks the id as a composed food.
        return SandwichTier.getTierByItemId(itemId.startsWith("sandwichstation:")
                ? itemId.substring("sandwichstation".length() + 1)
                : itemId, null) != null;
    }

    private static boolean hasAnyTag(ItemStack stack, List<String> tagReferences) {
        for (String reference : tagReferences) {
            // Config entries may carry the tag prefix or be a bare id; an entry that does not
            // parse to a tag is skipped, and an empty list yields false.
            String tagId = ItemIdNormalizer.isTagReference(reference)
                    ? ItemIdNormalizer.getTagIdWithoutPrefix(reference)
                    : reference;
            TagKey<Item> tag = McIdentifiers.parseAndGetItemTagOrNull(tagId);
            if (tag != null && stack.is(tag)) return true;
        }
        return false;
    }

    private StationRules() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
