/*
 * Builds the item tag keys that the station rules test against, all in the mod's namespace: base,
 * ingredient and blocked-ingredient tags, plus one tag per food category under the categories/
 * path.
 */
package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.SandwichStation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class StationTags {
    public static final List<String> CATEGORY_NAMES = List.of(
            "meat", "fish", "vegetable", "fruit", "grain", "sweet", "fungus", "exotic");
    public static final TagKey<Item> BASES = createAndGetTag("bases");
    public static final TagKey<Item> INGREDIENTS = createAndGetTag("ingredients");
    public static final TagKey<Item> BLOCKED_INGREDIENTS = createAndGetTag("blocked_ingredients");
    /**
     * This must stay below CATEGORY_NAMES, since static fields initialise in order and the builder
     * reads that list.
     */
    public static final Map<String, TagKey<Item>> CATEGORIES = createAndGetCategoryTags();

    private static TagKey<Item> createAndGetTag(String path) {
        return McIdentifiers.createAndGetItemTag(SandwichStation.MOD_ID, path);
    }

    private static Map<String, TagKey<Item>> createAndGetCategoryTags() {
        // A LinkedHashMap keeps the categories in the order CATEGORY_NAMES lists them, so meat
        // comes first and exotic last.
        Map<String, TagKey<Item>> tags = new LinkedHashMap<>();
        for (String category : CATEGORY_NAMES) {
            tags.put(category, createAndGetTag("categories/" + category));
        }
        return tags;
    }

    private StationTags() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
