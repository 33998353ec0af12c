/*
 * Builds the explanatory text for the config file as a map from key to comment, which
 * StationConfigFile.write hands to CommentedJsonWriter together with the serialised config.
 * createAndGetComments adds the two top-level keys itself, then calls one helper per section in a
 * fixed order. Each helper puts a section key first, then that section's field keys, written as
 * the section name and the field name joined by a dot. The map keeps insertion order, so anything
 * iterating it sees the keys in the order of the put calls.
 */
package dev.welvotra.sandwichstation.config;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.experimental.UtilityClass;

/**
 * Lombok's UtilityClass makes every member static and stops the class from being instantiated, so
 * the helpers are called without an instance.
 */
@UtilityClass
public class StationConfigComments {

	/**
	 * Builds a fresh map on each call, so a caller may change the map it receives without
	 * affecting any later result.
	 */
	public static Map<String, String> createAndGetComments() {
		// LinkedHashMap keeps insertion order. Putting the same key a second time replaces its
		// text but leaves the key in its first position.
		Map<String, String> comments = new LinkedHashMap<>();
		// Long texts are split with \n, so one value can span several lines while still being a
		// single string.
		comments.put("stationEnabled",
			"Master switch. false leaves the block and items registered but the station refuses to\n"
				+ "compose anything, which is how a modpack disables the feature without breaking saves.");
		comments.put("debugLogging",
			"Logs every composition the station produces, with its ingredients, stats and effects.");

		// Sections are added in this order: nutrition, effects, diversity, content, integration,
		// toasting. Moving a call moves that whole section's keys within the map.
		putNutritionComments(comments);
		putEffectsComments(comments);
		putDiversityComments(comments);
		putContentComments(comments);
		putIntegrationComments(comments);
		putToastingComments(comments);
		return comments;
	}

	/**
	 * Adds the nutrition section key and then its twelve field keys, with the section key first so
	 * it precedes its fields in iteration.
	 */
	private static void putNutritionComments(Map<String, String> comments) {
		comments.put("nutrition",
			"Hunger and saturation: how the ingredients add up, how big one sandwich may\n"
				+ "be and which of the three tiers that makes it.");
		comments.put("nutrition.maxIngredientSlots",
			"How many of the 9 ingredient slots are usable. Slots above this are locked.");
		comments.put("nutrition.nutritionMultiplier",
			"Multiplies the summed hunger before it is split.");
		comments.put("nutrition.saturationMultiplier",
			"Multiplies the summed saturation before it is split.");
		comments.put("nutrition.wasteFactor",
			"Fraction of the total thrown away, 0.0 keeping everything the ingredients were worth.");
		comments.put("nutrition.humbleMaxNutrition",
			"Up to this much hunger, a serving is a humble sandwich.");
		comments.put("nutrition.regularMaxNutrition",
			"Up to this much, a plain one; above it, a decent one.");
		comments.put("nutrition.maxNutritionPerServing",
			"The biggest a single sandwich may be. A filling worth more than this becomes several\n"
				+ "sandwiches, wrapped into a pack, instead of one that overflows the hunger bar.");
		comments.put("nutrition.maxSaturationPerServing",
			"Hard cap on the saturation one sandwich may restore.");
		comments.put("nutrition.maxServings",
			"The most sandwiches one lot of ingredients may produce.");
		comments.put("nutrition.paperBaseNutrition",
			"What a base with no food value of its own - paper, for instance - contributes.");
		comments.put("nutrition.allowSandwichAsBase",
			"Whether a finished sandwich may be used as a base again.");
		comments.put("nutrition.allowNonFoodBases",
			"Whether a base that is not edible at all may be used. false makes paper an invalid base.");
	}

	/**
	 * Adds the effects section key and then its nine field keys.
	 */
	private static void putEffectsComments(Map<String, String> comments) {
		comments.put("effects",
			"Status effects inherited from the ingredients, and the budget they share.");
		comments.put("effects.enabled",
			"false makes every composed food effect-free.");
		comments.put("effects.budgetScale",
			"Multiplies the inherited effect duration. 1.0 hands on exactly what the ingredients held.");
		comments.put("effects.maxEffects",
			"How many different effects one piece may carry, strongest first.");
		comments.put("effects.maxAmplifier",
			"Cap on the effect level, 0 being level I and 1 level II.");
		comments.put("effects.minDurationTicks",
			"Effects shorter than this after the split are dropped instead of being handed out useless.");
		// The figure in the text assumes 20 ticks per second: 6000 / 20 = 300 seconds.
		comments.put("effects.maxDurationTicks",
			"Cap on one effect's duration, in ticks. 6000 is five minutes.");
		comments.put("effects.divideDurationAcrossServings",
			"true splits the inherited duration over the sandwiches; false gives each the full duration.");
		comments.put("effects.conflictPolicy",
			"What to do when two opposed effects meet: KEEP_STRONGER, DROP_BOTH or KEEP_BOTH.");
		// The quotes in the example are escaped here, so the stored text holds a plain JSON array
		// with ordinary double quotes.
		comments.put("effects.blockedEffectIds",
			"Effect ids that never transfer, for example [\"minecraft:absorption\"].");
	}

	/**
	 * Adds the diversity section key and then its five field keys.
	 */
	private static void putDiversityComments(Map<String, String> comments) {
		comments.put("diversity",
			"The reward for a varied filling. Every bonus here can be switched off.");
		comments.put("diversity.enabled",
			"false removes the score, its bonuses and its tooltip line.");
		comments.put("diversity.weightPerCategory",
			"Score gained per distinct flavour category used.");
		comments.put("diversity.weightPerUniqueIngredient",
			"Score gained per distinct ingredient item used.");
		comments.put("diversity.saturationBonusPerPoint",
			"Extra saturation per sandwich, per point of score.");
		comments.put("diversity.effectDurationBonusPercentPerPoint",
			"Extra effect duration in percent, per point of score.");
	}

	/**
	 * Adds the content section key and then its eight field keys, four for bases and four for
	 * ingredients.
	 */
	private static void putContentComments(Map<String, String> comments) {
		comments.put("content",
			"What the station accepts. The datapack tags are the first stop; these lists are the\n"
				+ "override. A blocked id wins over every tag and every extra list.");
		comments.put("content.requireEdibleIngredients",
			"true accepts only items with food value, unless a tag or extraIngredientIds names them.");
		comments.put("content.extraBaseIds",
			"Item ids usable as a base on top of #sandwichstation:bases.");
		comments.put("content.blockedBaseIds",
			"Item ids never usable as a base.");
		comments.put("content.extraBaseTags",
			"Item tags usable as a base, written with a leading hash.");
		comments.put("content.extraIngredientIds",
			"Item ids always accepted as an ingredient, for example [\"yourmod:jerky\"].");
		comments.put("content.blockedIngredientIds",
			"Item ids never accepted as an ingredient.");
		comments.put("content.extraIngredientTags",
			"Item tags always accepted, written with a leading hash.");
		comments.put("content.blockedIngredientTags",
			"Item tags never accepted, written with a leading hash.");
	}

	/**
	 * Adds the integration section key and then its five field keys.
	 */
	private static void putIntegrationComments(Map<String, String> comments) {
		comments.put("integration",
			"What the player sees, and which optional hooks are offered.");
		comments.put("integration.showQualityTooltip",
			"Shows the quality word at the end of a sandwich's badge line.");
		comments.put("integration.showIngredientTooltip",
			"Lists the ingredients on a sandwich.");
		comments.put("integration.maxTooltipIngredients",
			"How many ingredients the tooltip lists before holding shift is needed for the rest.");
		comments.put("integration.autoNameResults",
			"Names the result after its ingredients. false leaves the plain item name, which an anvil\n"
				+ "can still replace.");
		comments.put("integration.playCraftSound",
			"Plays a short sound when a sandwich is taken from the station or a pack is opened.");
	}

	/**
	 * Toasting keys; each is a percentage from 0 to 100 added when a sandwich is smelted.
	 */
	private static void putToastingComments(Map<String, String> comments) {
		// The section key is put before its three field keys, as in the other helpers.
		comments.put("toasting",
			"What a sandwich gains from a furnace, in percent of what it had.");
		comments.put("toasting.hungerBonusPercent",
			"Extra hunger of a toasted sandwich.");
		comments.put("toasting.saturationBonusPercent",
			"Extra saturation of a toasted sandwich.");
		comments.put("toasting.durationBonusPercent",
			"Extra duration of every effect a toasted sandwich grants.");
	}
}
