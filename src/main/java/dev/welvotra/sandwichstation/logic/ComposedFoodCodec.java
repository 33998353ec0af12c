/*
 * Converts ComposedFood values to and from Gson trees and strings. Writing goes from
 * createAndGetJson through createAndGetJsonObject, which builds the root object and hands the
 * effect list to createAndGetEffectsArray. Reading goes the other way: the string overload parses
 * and hands the object to the JsonObject overload, which uses createAndGetEffects. Both reading
 * paths return null rather than throw, logging a warning on any runtime failure, so callers treat
 * unreadable data like an item with no sandwich data. The object form is public so pack data can
 * nest a sandwich inside its own json.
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
 * Stores a composed sandwich as json.
 */
@UtilityClass
public class ComposedFoodCodec {

    /**
     * The key names are shared by writing and reading, so renaming one makes already stored items
     * decode as plain or unreadable.
     */
    private static final Gson GSON = new Gson();
    private static final String BASE_KEY = "base";
    private static final String INGREDIENTS_KEY = "ingredients";
    private static final String NUTRITION_KEY = "nutrition";
    private static final String SATURATION_KEY = "saturation";
    private static final String DIVERSITY_KEY = "diversity";
    private static final String EFFECTS_KEY = "effects";
    private static final String EFFECT_ID_KEY = "id";
    private static final String EFFECT_DURATION_KEY = "duration";
    private static final String EFFECT_AMPLIFIER_KEY = "amplifier";

    /**
     * @param food the sandwich to store
     * @return the sandwich as string
     */
    public static String createAndGetJson(ComposedFood food) {
        return GSON.toJson(createAndGetJsonObject(food));
    }

    /**
     * @param food the sandwich to store
     * @return the sandwich as json object
     */
    public static JsonObject createAndGetJsonObject(ComposedFood food) {
        JsonObject root = new JsonObject();
        root.addProperty(BASE_KEY, food.baseId());
        JsonArray ingredients = new JsonArray();
        // The array keeps the ingredient order, so decoding restores the same order. An empty food
        // still gets an empty array, so it decodes back as an empty ComposedFood rather than null.
        food.ingredientIds().forEach(ingredients::add);
        root.add(INGREDIENTS_KEY, ingredients);
        root.addProperty(NUTRITION_KEY, food.nutrition());
        root.addProperty(SATURATION_KEY, food.saturation());
        root.addProperty(DIVERSITY_KEY, food.diversityScore());
        root.add(EFFECTS_KEY, createAndGetEffectsArray(food.effects()));
        return root;
    }

    /**
     * @param json the stored sandwich as string
     * @return the decoded sandwich, or null when the item is a plain one or the data is unreadable
     */
    public static ComposedFood createAndGetComposedFoodOrNull(String json) {
        // A null or empty string means the item carries no sandwich data, so it returns null
        // without a warning.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return createAndGetComposedFoodOrNull(GSON.fromJson(json, JsonObject.class));
        } catch (RuntimeException e) {
            StationLog.reportWarning("Unreadable sandwich data, treating the item as plain", e);
            return null;
        }
    }

    /**
     * @param root the stored sandwich as json object
     * @return the decoded sandwich, or null when the item is a plain one or the data is unreadable
     */
    public static ComposedFood createAndGetComposedFoodOrNull(JsonObject root) {
        // The ingredients key marks sandwich data, so an object without it is a plain item and
        // returns null silently. A missing base, nutrition, saturation or diversity key makes get
        // return null, the call after it throws, and the catch turns that into a logged null.
        if (root == null || !root.has(INGREDIENTS_KEY)) {
            return null;
        }
        try {
            List<String> ingredientIds = new ArrayList<>();
            for (JsonElement element : root.getAsJsonArray(INGREDIENTS_KEY)) {
                ingredientIds.add(element.getAsString());
            }
            return new ComposedFood(
                    root.get(BASE_KEY).getAsString(),
                    List.copyOf(ingredientIds),
                    root.get(NUTRITION_KEY).getAsInt(),
                    root.get(SATURATION_KEY).getAsFloat(),
                    createAndGetEffects(root.getAsJsonArray(EFFECTS_KEY)),
                    root.get(DIVERSITY_KEY).getAsInt());
        } catch (RuntimeException e) {
            StationLog.reportWarning("Unreadable sandwich data, treating the item as plain", e);
            return null;
        }
    }

    private static JsonArray createAndGetEffectsArray(List<EffectGrant> grants) {
        JsonArray effects = new JsonArray();
        for (EffectGrant grant : grants) {
            JsonObject effect = new JsonObject();
            effect.addProperty(EFFECT_ID_KEY, grant.effectId());
            effect.addProperty(EFFECT_DURATION_KEY, grant.durationTicks());
            effect.addProperty(EFFECT_AMPLIFIER_KEY, grant.amplifier());
            effects.add(effect);
        }
        return effects;
    }

    /**
     * Stored effects carry no probability, so each one is rebuilt with 1f. Grants from
     * EffectBudget always carry 1f, so a round trip keeps their budget weight. A missing effects
     * array reads as no effects.
     */
    private static List<EffectGrant> createAndGetEffects(JsonArray effects) {
        if (effects == null) {
            return List.of();
        }
        List<EffectGrant> grants = new ArrayList<>();
        for (JsonElement element : effects) {
            JsonObject effect = element.getAsJsonObject();
            grants.add(new EffectGrant(
                    effect.get(EFFECT_ID_KEY).getAsString(),
                    effect.get(EFFECT_DURATION_KEY).getAsInt(),
                    effect.get(EFFECT_AMPLIFIER_KEY).getAsInt(),
                    1f));
        }
        return List.copyOf(grants);
    }
}
