/*
 * Unit tests that pin down the numeric rules behind composed sandwiches: serving counts,
 * per-serving nutrition and saturation, tier choice, effect merging and budgeting, diversity
 * scoring, the JSON codecs, item id normalizing and the commented config writer. The small helpers
 * build ingredients and effect grants with fixed defaults, so each assertion varies only the
 * values it names. Config objects are changed in place between assertions, so every expected value
 * depends on the setters called above it in the same test.
 */
package dev.welvotra.sandwichstation.logic;

import static dev.welvotra.sandwichstation.logic.SandwichTier.DECENT;
import static dev.welvotra.sandwichstation.logic.SandwichTier.HUMBLE;
import static dev.welvotra.sandwichstation.logic.SandwichTier.REGULAR;
import static dev.welvotra.sandwichstation.logic.SandwichTier.TOASTED_HUMBLE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.welvotra.sandwichstation.config.CommentedJsonWriter;
import dev.welvotra.sandwichstation.config.DiversityConfig;
import dev.welvotra.sandwichstation.config.EffectsConfig;
import dev.welvotra.sandwichstation.config.ItemIdNormalizer;
import dev.welvotra.sandwichstation.config.NutritionConfig;
import dev.welvotra.sandwichstation.config.StationConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class CompositionRulesTest {

    /**
     * Builds an ingredient with no effects; the categories become a set, so naming one category
     * twice counts once.
     */
    private static IngredientStats food(String id, int nutrition, float saturation, String... categories) {
        return new IngredientStats(id, nutrition, saturation, List.of(), Set.of(categories));
    }

    /**
     * Each value becomes a category-free ingredient named "n" plus its value, with zero
     * saturation, so hunger(4, 6) is two ingredients totalling 10 nutrition.
     */
    private static List<IngredientStats> hunger(int... values) {
        return Arrays.stream(values).mapToObj(n -> food("n" + n, n, 0f)).toList();
    }

    /**
     * Every grant from this helper gets the "minecraft:" prefix and 1f as its last argument, so a
     * test that needs another last argument builds the EffectGrant directly.
     */
    private static EffectGrant grant(String name, int ticks, int amplifier) {
        return new EffectGrant("minecraft:" + name, ticks, amplifier, 1f);
    }

    /**
     * Puts all grants on one zero-nutrition ingredient and passes a default DiversityConfig, so
     * only the effects config, serving count and score differ between calls.
     */
    private static List<EffectGrant> budget(EffectsConfig config, int servings, int score, EffectGrant... grants) {
        List<IngredientStats> stats = List.of(new IngredientStats("potion", 0, 0f, List.of(grants), Set.of()));
        return EffectBudget.createAndGetServingEffects(stats, servings, score, config, new DiversityConfig());
    }

    @Test
    void servingsSplitAboveTheLimitAndNutritionPerServingIsAtLeastOneAndCapped() {
        NutritionConfig config = new NutritionConfig();
        // The expected counts fit a limit of 10 per serving: a total of 10 stays in 1 serving and
        // 25 needs 3.
        assertEquals(1, NutritionMerge.getServingCount(hunger(4, 6), config));
        assertEquals(3, NutritionMerge.getServingCount(hunger(20, 5), config));
        // 25 over 3 servings is expected as 8, a total of 1 still gives 1 rather than 0, a total
        // of 0 stays 0, and 25 over 2 gives 10 rather than 12.5, so a default cap applies.
        assertEquals(8, NutritionMerge.getNutritionPerServing(hunger(25), 3, config));
        assertEquals(1, NutritionMerge.getNutritionPerServing(hunger(1), 3, config));
        assertEquals(0, NutritionMerge.getNutritionPerServing(hunger(0), 3, config));
        assertEquals(10, NutritionMerge.getNutritionPerServing(hunger(25), 2, config));
        // The 2-serving maximum now holds 25 points to 2 servings instead of 3.
        config.setMaxServings(2);
        assertEquals(2, NutritionMerge.getServingCount(hunger(25), config));
        // With multiplier 3 and waste 0.5 the expectation fits 10 × 3 × 0.5 = 15, which still
        // needs 2 servings under the maximum set above.
        config.setNutritionMultiplier(3f);
        config.setWasteFactor(0.5f);
        assertEquals(2, NutritionMerge.getServingCount(hunger(10), config));
    }

    @Test
    void saturationAddsTheDiversityBonusAfterTheSplitAndIsCapped() {
        NutritionConfig config = new NutritionConfig();
        List<IngredientStats> stats = List.of(food("a", 0, 6f), food("b", 0, 2f));
        // Saturations 6 and 2 total 8; split over 2 servings that is 4, and the 0.5 bonus is added
        // afterwards to give 4.5.
        assertEquals(4.5f, NutritionMerge.getSaturationPerServing(stats, 2, config, 0.5f), 1e-4f);
        config.setSaturationMultiplier(2f);
        config.setWasteFactor(0.25f);
        // The expectation fits 8 × 2 × (1 − 0.25) ÷ 2 + 0.5 = 6.5, so multiplier and waste apply
        // before the bonus is added.
        assertEquals(6.5f, NutritionMerge.getSaturationPerServing(stats, 2, config, 0.5f), 1e-4f);
        config.setMaxSaturationPerServing(5f);
        // A per-serving maximum below 6.5 caps the result at 5.
        assertEquals(5f, NutritionMerge.getSaturationPerServing(stats, 2, config, 0.5f), 1e-4f);
    }

    @Test
    void composerCountsTheBreadAndPicksTheTierByNutrition() {
        StationConfig config = new StationConfig();
        IngredientStats bread = new IngredientStats("bread", 5, 6f, List.of(grant("speed", 400, 0)), Set.of("grain"));
        // The bread's 5 plus the beef's 8 makes 13, which is expected as 2 servings of 7;
        // saturation 6 + 12.8 = 18.8 halves to 9.4, and the expected 9.9 is 0.5 above that.
        ComposedServing serving = ComposedFoodComposer.createAndGetServing(bread, List.of(food("beef", 8, 12.8f, "meat")), config);
        // The ingredient list holds only the filling while the bread's id goes in its own field,
        // and the bread's 400-tick speed grant is expected back as 220 ticks.
        assertEquals(new ComposedFood("bread", List.of("beef"), 7, 9.9f, List.of(grant("speed", 220, 0)), 2), serving.food());
        assertEquals(DECENT, serving.tier());
        assertEquals(2, serving.servings());
        // With no filling the food has zero nutrition, no effects and 0 servings, yet the serving
        // wrapper reports HUMBLE and 1 serving.
        assertEquals(new ComposedServing(new ComposedFood("bread", List.of(), 0, 0f, List.of(), 0), HUMBLE, 1),
                ComposedFoodComposer.createAndGetServing(bread, List.of(), config));
        // Nutrition 3 maps to HUMBLE, 4 and 6 to REGULAR and 7 to DECENT, which is why the 7-point
        // serving above is DECENT.
        List<SandwichTier> tiers = Arrays.stream(new int[] {3, 4, 6, 7})
                .mapToObj(n -> SandwichTier.getTierForNutrition(n, config.getNutrition())).toList();
        assertEquals(List.of(HUMBLE, REGULAR, REGULAR, DECENT), tiers);
    }

    @Test
    void effectsMergeByIdAndAreClampedCappedToTheStrongestAndBlocked() {
        EffectsConfig config = new EffectsConfig();
        // Results come in id order; haste's 10000 ticks is expected as 6000, and the two speed
        // grants merge into one entry at 200 ticks with amplifier 1, although one grant asked for
        // 3.
        assertEquals(List.of(grant("haste", 6000, 0), grant("speed", 200, 1)), budget(config, 1, 0,
                new EffectGrant("minecraft:speed", 200, 0, 0.5f), grant("speed", 100, 3), grant("haste", 10000, 0)));
        // Luck is blocked first; of the remaining three, only the two longest (haste at 300 and
        // jump boost at 200) survive the limit of two, and speed at 100 is dropped.
        config.setMaxEffects(2);
        config.setBlockedEffectIds(List.of("minecraft:luck"));
        EffectGrant[] four = {grant("luck", 5000, 0), grant("speed", 100, 0), grant("haste", 300, 0), grant("jump_boost", 200, 0)};
        assertEquals(List.of(grant("haste", 300, 0), grant("jump_boost", 200, 0)), budget(config, 1, 0, four));
        // Turning effects off empties the result, even for grants that passed above.
        config.setEnabled(false);
        assertEquals(List.of(), budget(config, 1, 0, four));
    }

    @Test
    void effectDurationIsScaledAndShortEffectsDropped() {
        EffectsConfig config = new EffectsConfig();
        config.setBudgetScale(2f);
        // With scale 2 and score 4 the expectations fit a factor of 2.4: speed 300 becomes 720 and
        // haste 20 becomes 48. Split over 3 servings they are 240 and 16, and only the 16-tick
        // haste is dropped as too short.
        EffectGrant[] grants = {grant("speed", 300, 0), grant("haste", 20, 0)};
        assertEquals(List.of(grant("speed", 240, 0)), budget(config, 3, 4, grants));
        config.setDivideDurationAcrossServings(false);
        assertEquals(List.of(grant("haste", 48, 0), grant("speed", 720, 0)), budget(config, 3, 4, grants));
    }

    @Test
    void opposedEffectsAreResolvedByThePolicy() {
        EffectsConfig config = new EffectsConfig();
        EffectGrant[] grants = {grant("speed", 400, 0), grant("slowness", 200, 0), grant("haste", 100, 0)};
        // Under the default policy speed at 400 wins over slowness at 200 while the unrelated
        // haste stays; with equal 200-tick durations, slowness is the one kept.
        assertEquals(List.of(grant("haste", 100, 0), grant("speed", 400, 0)), budget(config, 1, 0, grants));
        assertEquals(List.of(grant("slowness", 200, 0)), budget(config, 1, 0, grant("speed", 200, 0), grant("slowness", 200, 0)));
        // DROP_BOTH removes both speed and slowness and leaves only haste.
        config.setConflictPolicy("DROP_BOTH");
        assertEquals(List.of(grant("haste", 100, 0)), budget(config, 1, 0, grants));
        // Policy names match regardless of case, as the lower-case keep_both shows; that policy
        // keeps both opposed effects.
        config.setConflictPolicy("keep_both");
        assertEquals(List.of(grant("haste", 100, 0), grant("slowness", 200, 0), grant("speed", 400, 0)), budget(config, 1, 0, grants));
    }

    @Test
    void diversityCountsDistinctCategoriesAndItemsAndSetsQuality() {
        DiversityConfig config = new DiversityConfig();
        config.setWeightPerUniqueIngredient(2);
        List<IngredientStats> stats = List.of(food("bread", 5, 6f, "grain"), food("tomato", 1, 0f, "veg"),
                food("tomato", 1, 0f, "veg"), food("carrot", 3, 3.6f, "veg"));
        // Bread is grain and the other three are veg, giving 2 distinct categories; the repeated
        // tomato counts once, giving 3 distinct items at weight 2 each, so 2 + 6 = 8.
        assertEquals(2 + 3 * 2, DiversityScore.getScore(stats, config));
        config.setEnabled(false);
        assertEquals(0, DiversityScore.getScore(stats, config));
        // A score below every range falls back to PLAIN.
        assertEquals(FoodQuality.PLAIN, FoodQuality.getQualityForScore(-1));
        FoodQuality[] qualities = FoodQuality.values();
        // Checks every boundary: one below a quality's minimum belongs to the previous constant,
        // so the enum constants must stay in ascending order of minimum score.
        for (int i = 1; i < qualities.length; i++) {
            assertEquals(qualities[i - 1], FoodQuality.getQualityForScore(qualities[i].getMinimumScore() - 1));
            assertEquals(qualities[i], FoodQuality.getQualityForScore(qualities[i].getMinimumScore()));
        }
    }

    @Test
    void codecsRoundTripAndUnreadableDataGivesNullOrEmpty() {
        ComposedFood food = new ComposedFood("bread", List.of("beef", "carrot"), 7, 9.9f, List.of(grant("speed", 220, 1)), 2);
        // A food written to JSON and read back must be equal; JSON lacking the other fields, or
        // text that is not JSON, gives null rather than an exception.
        assertEquals(food, ComposedFoodCodec.createAndGetComposedFoodOrNull(ComposedFoodCodec.createAndGetJson(food)));
        assertNull(ComposedFoodCodec.createAndGetComposedFoodOrNull("{\"ingredients\": [\"carrot\"]}"));
        assertNull(ComposedFoodCodec.createAndGetComposedFoodOrNull("not json {"));

        // The second entry has no food, which the pack codec must also carry through a round trip.
        List<PackedSandwich> pack = List.of(new PackedSandwich(DECENT, food, 3), new PackedSandwich(TOASTED_HUMBLE, null, 1));
        assertEquals(pack, SandwichPackCodec.createAndGetContents(SandwichPackCodec.createAndGetJson(pack)));
        // An unknown tier name is expected to read as REGULAR, and a count of 0 as 1, keeping the
        // entry.
        assertEquals(List.of(new PackedSandwich(REGULAR, null, 1)),
                SandwichPackCodec.createAndGetContents("[{\"tier\": \"mystery\", \"count\": 0}]"));
        // The whole list is expected to come back empty when one entry has a number as its tier.
        assertEquals(List.of(), SandwichPackCodec.createAndGetContents("[{\"tier\": \"sandwich\", \"count\": 2}, {\"tier\": 1}]"));
    }

    @Test
    void itemIdsAreNormalizedDedupedAndBlankOnesDropped() {
        // Expected rules: trim and lower-case, add the minecraft namespace to bare ids and to bare
        // tags after the #, drop blank entries, a lone # and null, drop the repeated bread, and
        // keep an id with two colons as given. Arrays.asList is used because List.of rejects a
        // null element.
        assertEquals(List.of("minecraft:bread", "#forge:loaves", "#minecraft:veg", "mod:a:b"),
                ItemIdNormalizer.createAndGetNormalizedIds(Arrays.asList(" Bread ", "minecraft:bread",
                        "#Forge:Loaves", "#veg", "", "  ", "#", null, "mod:a:b")));
        // A null list gives an empty list, not null.
        assertEquals(List.of(), ItemIdNormalizer.createAndGetNormalizedIds(null));
    }

    @Test
    void commentedJsonPutsCommentsAboveKeysAndParsesBack() {
        JsonObject root = JsonParser.parseString(
                "{\"name\": \"a<b\", \"section\": {\"flag\": true, \"list\": [\"minecraft:luck\", 2], \"none\": []}}").getAsJsonObject();
        // Comment keys use dot paths for nested members, as "section.flag" shows.
        String text = CommentedJsonWriter.createAndGetCommentedJson(root,
                Map.of("name", "first\nsecond", "section", "heading", "section.flag", "nested"));
        List<String> lines = text.lines().toList();
        // The expected lines show two spaces of indent per level, one // line per line of a
        // multi-line comment, and each comment directly above its key at that key's indent.
        int name = lines.indexOf("  \"name\": \"a<b\",");
        assertEquals(List.of("  // first", "  // second"), lines.subList(name - 2, name));
        assertEquals("  // heading", lines.get(lines.indexOf("  \"section\": {") - 1));
        assertEquals("    // nested", lines.get(lines.indexOf("    \"flag\": true,") - 1));
        // Gson's JsonParser reads leniently, so the // lines are skipped and the text must parse
        // back to the same tree.
        assertEquals(root, JsonParser.parseString(text));
    }
}
