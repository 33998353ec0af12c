package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.config.IntegrationConfig;
import dev.welvotra.sandwichstation.config.StationConfig;
import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.logic.ComposedFood;
import dev.welvotra.sandwichstation.logic.EffectGrant;
import dev.welvotra.sandwichstation.logic.FoodQuality;
import dev.welvotra.sandwichstation.logic.IngredientCount;
import dev.welvotra.sandwichstation.logic.PackedSandwich;
import dev.welvotra.sandwichstation.logic.PackedSandwichTotals;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import lombok.experimental.UtilityClass;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Builds the tooltip lines for composed food: the hunger badge, the effects, and the ranked
 * filling summary.
 */
@UtilityClass
public class ComposedFoodTooltip {
    /** Icon-font glyph for the hunger value. */
    private static final String HUNGER_ICON = "\ue000";
    /** Icon-font glyph for the saturation value. */
    private static final String SATURATION_ICON = "\ue001";
    /**
     * Minecraft runs twenty game ticks per second, so durations in ticks divide by this to get
     * seconds.
     */
    private static final int TICKS_PER_SECOND = 20;
    private static final int SECONDS_PER_MINUTE = 60;

    /**
     * Appends a sandwich's nutrition badge, effects, and filling summary to the given line consumer.
     * Nothing is added when the stack carries no composed food.
     *
     * @param stack the sandwich item stack
     * @param lines the line consumer to append to
     */
    public static void appendSandwichLines(ItemStack stack, Consumer<Component> lines) {
        ComposedFood food = ComposedFoodStacks.getComposedFoodOrNull(stack);
        if (food == null) {
            return;
        }
        StationConfig config = StationConfigStore.getConfig();
        IntegrationConfig integration = config.getIntegration();
        // The quality is computed separately and may be null, in which case the badge shows only
        // hunger and saturation.
        lines.accept(createAndGetBadgeLine(food.nutrition(), food.saturation(), createAndGetQualityOrNull(food, config, integration)));
        appendEffectLines(food.effects(), lines);
        if (integration.isShowIngredientTooltip()) {
            // The filling summary is optional per the integration config; the badge and effects
            // lines are always added.
            appendFillingLine(food, integration.getMaxTooltipIngredients(), lines);
        }
    }

    /**
     * Appends a pack's totals and a line for each sandwich it holds. When expanded, each sandwich
     * names every filling kind; otherwise only the first one.
     *
     * @param stack the packed sandwich stack
     * @param lines the line consumer to append to
     */
    public static void appendPackLines(ItemStack stack, Consumer<Component> lines) {
        List<PackedSandwich> contents = ComposedFoodStacks.getPackContents(stack);
        if (contents.isEmpty()) {
            return;
        }
        boolean expanded = TooltipDetail.isExpanded();
        lines.accept(createAndGetBadgeLine(PackedSandwichTotals.getNutrition(contents), PackedSandwichTotals.getSaturation(contents), null));
        // Collapsed, each packed sandwich names only its top-ranked filling kind; expanded, the
        // maximum int value means no limit.
        int fillingKinds = expanded ? Integer.MAX_VALUE : ComposedFoodNames.PACKED_FILLING_COUNT;
        for (PackedSandwich sandwich : contents) {
            lines.accept(Component.translatable("sandwichstation.tooltip.packed",
                    Component.literal(String.valueOf(sandwich.count())),
                    ComposedFoodNames.createAndGetPackedSandwichName(sandwich.tier(), sandwich.food(), fillingKinds))
                    .withStyle(ChatFormatting.GRAY));
        }
        MutableComponent open = Component.translatable("sandwichstation.tooltip.open");
        // The hint is only prefixed when collapsed and some sandwich actually has a second filling
        // kind to reveal; otherwise only the open line shows.
        lines.accept((!expanded && hasHiddenFilling(contents) ? createAndGetJoinedValues(createAndGetHint(), open) : open).withStyle(ChatFormatting.DARK_GRAY));
    }

    /** @return the hunger and saturation badge, followed by the quality when given, in dark gray */
    private static Component createAndGetBadgeLine(int nutrition, float saturation, Component quality) {
        MutableComponent badge = createAndGetValue(HUNGER_ICON, Component.literal(String.valueOf(nutrition)).withStyle(ChatFormatting.WHITE));
        badge = createAndGetJoinedValues(badge, createAndGetValue(SATURATION_ICON, Component.literal(formatDecimal(saturation)).withStyle(ChatFormatting.GOLD)));
        if (quality != null) {
            badge = createAndGetJoinedValues(badge, quality);
        }
        return badge.withStyle(ChatFormatting.DARK_GRAY);
    }

    /**
     * Returns null when either the quality tooltip or the diversity scoring is switched off, so
     * the badge omits quality.
     */
    private static Component createAndGetQualityOrNull(ComposedFood food, StationConfig config, IntegrationConfig integration) {
        if (!integration.isShowQualityTooltip() || !config.getDiversity().isEnabled()) {
            return null;
        }
        // The quality tier is derived from the stored diversity score, not recomputed from
        // ingredients.
        FoodQuality quality = FoodQuality.getQualityForScore(food.diversityScore());
        return Component.translatable(quality.getTranslationKey()).withStyle(ChatFormatting.AQUA);
    }

    /**
     * The icon gets its own font style so the glyph renders from the icon font while the value
     * keeps its own colour.
     */
    private static MutableComponent createAndGetValue(String icon, Component value) {
        return Component.translatable("sandwichstation.tooltip.value",
                Component.literal(icon).withStyle(McIdentifiers.createAndGetIconStyle()), value);
    }

    private static MutableComponent createAndGetJoinedValues(Component first, Component second) {
        return Component.translatable("sandwichstation.tooltip.badge_separator", first, second);
    }

    /** Appends one blue line per effect, with its level when the amplifier is above zero, and its duration. */
    private static void appendEffectLines(List<EffectGrant> effects, Consumer<Component> lines) {
        for (EffectGrant grant : effects) {
            Component name = Component.translatable(ItemNames.getEffectDescriptionId(grant.effectId()));
            Component duration = Component.literal(formatDuration(grant.durationTicks()));
            // An amplifier of 0 is level one and shows no level; amplifier 1 uses the potency key
            // "potion.potency.1".
            MutableComponent line = grant.amplifier() > 0
                    ? Component.translatable("sandwichstation.tooltip.effect_leveled",
                            name, Component.translatable("potion.potency." + grant.amplifier()), duration)
                    : Component.translatable("sandwichstation.tooltip.effect", name, duration);
            lines.accept(line.withStyle(ChatFormatting.BLUE));
        }
    }

    /** Appends the filling line, limited to {@code maximumShown} kinds unless expanded, plus a hint when kinds are hidden. */
    private static void appendFillingLine(ComposedFood food, int maximumShown, Consumer<Component> lines) {
        List<IngredientCount> tally = ComposedFoodNames.createAndGetRankedFilling(food.ingredientIds());
        if (tally.isEmpty()) {
            return;
        }
        boolean expanded = TooltipDetail.isExpanded();
        // When collapsed, a configured maximum larger than the tally simply shows every kind.
        int shown = expanded ? tally.size() : maximumShown;
        lines.accept(ComposedFoodNames.createAndGetFillingLine(tally, shown).withStyle(ChatFormatting.DARK_GRAY));
        // The hint appears only when collapsed and kinds were actually cut off.
        if (!expanded && tally.size() > shown) {
            lines.accept(createAndGetHint().withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    /** @return whether any sandwich holds more than one filling kind */
    private static boolean hasHiddenFilling(List<PackedSandwich> contents) {
        for (PackedSandwich sandwich : contents) {
            ComposedFood food = sandwich.food();
            // Null or empty food is skipped rather than counted as having hidden kinds.
            if (food != null && !food.isEmpty() && ComposedFoodNames.createAndGetRankedFilling(food.ingredientIds()).size() > 1) {
                return true;
            }
        }
        return false;
    }

    private static MutableComponent createAndGetHint() {
        return Component.translatable("sandwichstation.tooltip.hint");
    }

    /**
     * Locale.ROOT keeps the decimal point a dot regardless of the player's locale; 7.2 shows as
     * "7.2".
     */
    private static String formatDecimal(float value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    private static String formatDuration(int ticks) {
        // Leftover ticks below a full second are dropped: 610 ticks is 30 seconds, shown as
        // "0:30"; 3600 ticks shows "3:00".
        int totalSeconds = ticks / TICKS_PER_SECOND;
        return String.format(Locale.ROOT, "%d:%02d", totalSeconds / SECONDS_PER_MINUTE, totalSeconds % SECONDS_PER_MINUTE);
    }
}
