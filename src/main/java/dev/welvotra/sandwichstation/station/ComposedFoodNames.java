/*
 * Builds the display names for sandwiches and packs as translatable components. Sandwich names use
 * the tier's item translation key, coloured by tier. Pack names add the total count of packed
 * sandwiches. Filled names append a grey line of the most common ingredients, ranked by count and
 * chained through separator components, with a trailing count of the ones left out.
 */
package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.SandwichStation;
import dev.welvotra.sandwichstation.logic.ComposedFood;
import dev.welvotra.sandwichstation.logic.IngredientCount;
import dev.welvotra.sandwichstation.logic.IngredientTally;
import dev.welvotra.sandwichstation.logic.PackedSandwich;
import dev.welvotra.sandwichstation.logic.PackedSandwichTotals;
import dev.welvotra.sandwichstation.logic.SandwichTier;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

@UtilityClass
public class ComposedFoodNames {
    public static final int PACKED_FILLING_COUNT = 1;

    public static MutableComponent createAndGetSandwichName(final SandwichTier tier) {
        return Component.translatable(createAndGetItemTranslationKey(tier.getItemId()))
                .withStyle(getTierColour(tier));
    }

    public static MutableComponent createAndGetPackName(final List<PackedSandwich> contents) {
        // When the total is zero or less, the bare pack name is used without a count.
        final MutableComponent packName = Component.translatable(createAndGetItemTranslationKey(SandwichStation.SANDWICH_PACK_ID));
        final int total = PackedSandwichTotals.getCount(contents);
        final MutableComponent named = total <= 0
                ? packName
                : Component.translatable("sandwichstation.name.pack", packName, Component.literal(String.valueOf(total)));

        return named.withStyle(ChatFormatting.AQUA);
    }

    public static MutableComponent createAndGetPackedSandwichName(
            final SandwichTier tier,
            final ComposedFood food,
            final int fillingKinds
    ) {
        final MutableComponent name = createAndGetSandwichName(tier);
        // No filling line when no kinds are requested or when the food is missing or empty.
        if (fillingKinds <= 0 || food == null || food.isEmpty()) return name;

        final List<IngredientCount> tally = createAndGetRankedFilling(food.ingredientIds());
        return Component.translatable(
                "sandwichstation.name.filled",
                name,
                createAndGetFillingLine(tally, fillingKinds).withStyle(ChatFormatting.GRAY)
        );
    }

    // Most frequent ingredients first, ties broken by item id.
    public static List<IngredientCount> createAndGetRankedFilling(final List<String> ingredientIds) {
        // Copied into a mutable list so it can be sorted, then returned unmodifiable. The counts
        // bacon 2, tomato 1 and lettuce 2 rank as bacon, lettuce, tomato.
        final List<IngredientCount> tally = new ArrayList<>(IngredientTally.createAndGetCounts(ingredientIds));
        tally.sort(Comparator.comparingInt(IngredientCount::count)
                .reversed()
                .thenComparing(IngredientCount::itemId));

        return List.copyOf(tally);
    }

    public static MutableComponent createAndGetFillingLine(
            final List<IngredientCount> tally,
            final int maximumShown
    ) {
        // At least one entry is always shown, so the tally must not be empty. With five entries
        // and maximumShown 2, two are joined and the other 3 go into the "more" component;
        // maximumShown 0 is treated as 1.
        final int shown = Math.min(tally.size(), Math.max(maximumShown, 1));
        MutableComponent joined = createAndGetCountedName(tally.get(0));
        for (int index = 1; index < shown; index++) {
            // Each step wraps the text joined so far and the next name in the separator key.
            joined = Component.translatable("sandwichstation.tooltip.separator", joined, createAndGetCountedName(tally.get(index)));
        }

        final int hidden = tally.size() - shown;
        if (hidden <= 0) return joined;

        return Component.translatable("sandwichstation.tooltip.more", joined, Component.literal(String.valueOf(hidden)));
    }

    private static MutableComponent createAndGetCountedName(final IngredientCount ingredient) {
        final MutableComponent name = ItemNames.createAndGetItemName(ingredient.itemId());
        // A single item shows its plain name; larger counts use the counted key with the number.
        if (ingredient.count() == 1) return name;

        return Component.translatable(
                "sandwichstation.tooltip.counted",
                name,
                Component.literal(String.valueOf(ingredient.count()))
        );
    }

    private static ChatFormatting getTierColour(final SandwichTier tier) {
        return switch (tier) {
            case HUMBLE -> ChatFormatting.GRAY;
            case DECENT -> ChatFormatting.YELLOW;
            // The toasted tiers, including toasted humble and toasted decent, fall through to
            // white.
            default -> ChatFormatting.WHITE;
        };
    }

    private static String createAndGetItemTranslationKey(final String itemId) {
        return "item.sandwichstation." + itemId;
    }
}
