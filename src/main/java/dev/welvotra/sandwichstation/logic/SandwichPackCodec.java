/*
 * Stores a pack's contents as a json array of entries, each holding the tier's item id, the count
 * and, when present, the nested sandwich written by ComposedFoodCodec. Reading reverses this and
 * returns an empty list for a missing string or any runtime failure, logging a warning.
 */
package dev.welvotra.sandwichstation.logic;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.welvotra.sandwichstation.StationLog;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

/**
 * Stores the sandwiches inside a pack as json.
 */
@UtilityClass
public class SandwichPackCodec {

    private static final Gson GSON = new Gson();
    private static final String TIER_KEY = "tier";
    private static final String COUNT_KEY = "count";
    private static final String FOOD_KEY = "food";

    /**
     * @param contents the stacks to store
     * @return the stacks as string
     */
    public static String createAndGetJson(List<PackedSandwich> contents) {
        JsonArray packed = new JsonArray();
        for (PackedSandwich sandwich : contents) {
            JsonObject entry = new JsonObject();
            entry.addProperty(TIER_KEY, sandwich.tier().getItemId());
            entry.addProperty(COUNT_KEY, sandwich.count());
            // Entries without food data leave out the food key, which reading turns back into a
            // null food.
            if (sandwich.food() != null) {
                entry.add(FOOD_KEY, ComposedFoodCodec.createAndGetJsonObject(sandwich.food()));
            }
            packed.add(entry);
        }
        return GSON.toJson(packed);
    }

    /**
     * @param json the stored pack contents as string
     * @return the stacks, empty when the pack is empty or its data is unreadable
     */
    public static List<PackedSandwich> createAndGetContents(String json) {
        if (json == null || json.isEmpty()) {
            return List.of();
        }
        try {
            List<PackedSandwich> contents = new ArrayList<>();
            for (JsonElement element : GSON.fromJson(json, JsonArray.class)) {
                JsonObject entry = element.getAsJsonObject();
                // An unknown tier id is read with REGULAR passed as the fallback.
                SandwichTier tier = SandwichTier.getTierByItemId(entry.get(TIER_KEY).getAsString(),
                        SandwichTier.REGULAR);
                // A nested sandwich that fails to decode gives a null food while the entry stays,
                // because ComposedFoodCodec catches its own errors.
                ComposedFood food = entry.has(FOOD_KEY)
                        ? ComposedFoodCodec.createAndGetComposedFoodOrNull(entry.getAsJsonObject(FOOD_KEY))
                        : null;
                // Counts are raised to at least one, so a stored 0 or -3 reads back as 1.
                contents.add(new PackedSandwich(tier, food, Math.max(1, entry.get(COUNT_KEY).getAsInt())));
            }
            return List.copyOf(contents);
        } catch (RuntimeException e) {
            StationLog.reportWarning("Unreadable pack contents, treating the pack as empty", e);
            return List.of();
        }
    }
}
