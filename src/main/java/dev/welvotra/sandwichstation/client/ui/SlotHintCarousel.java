package dev.welvotra.sandwichstation.client.ui;

import dev.welvotra.sandwichstation.station.McIdentifiers;
import dev.welvotra.sandwichstation.station.StationTags;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Cycles example items through empty station slots as hints for what they accept.
 */
public final class SlotHintCarousel {

    /**
     * How long each example stays in the base slot.
     */
    public static final int BASE_CYCLE_MILLIS = 1_600;

    /**
     * How long each example stays in a filling slot.
     */
    public static final int FILLING_CYCLE_MILLIS = 2_400;

    /**
     * Duration of the fade in and out at each end of a cycle.
     */
    private static final int FADE_MILLIS = 450;

    /**
     * How far the scrim thins out when an example is fully visible.
     */
    private static final float STRONGEST_OPACITY = 0.45F;

    /**
     * Maximum number of examples taken from the tags.
     */
    private static final int EXAMPLE_LIMIT = 24;

    /**
     * Full alpha. The scrim alpha goes from this down to 255 * (1 - 0.45) = 140 when an example is
     * fully visible.
     */
    private static final int OPAQUE_ALPHA = 255;

    /**
     * Examples for the base slot.
     */
    static List<ItemStack> baseExamples = List.of();

    /**
     * Examples for the filling slots.
     */
    static List<ItemStack> fillingExamples = List.of();

    private SlotHintCarousel() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * Rebuilds the example lists from the current tag contents.
     */
    public static void refreshExamples() {
        // The lists are replaced in full, so readers never see a half-built list.
        baseExamples = createAndGetStacks(McIdentifiers.createAndGetItemsInTag(StationTags.BASES));
        fillingExamples = createAndGetStacks(createAndGetFillingItems());
    }

    /**
     * The example shown in the base slot at the given time.
     */
    public static ItemStack getBaseExampleOrEmpty(long timeMillis) {
        return getExampleOrEmpty(baseExamples, timeMillis, BASE_CYCLE_MILLIS, 0);
    }

    /**
     * The example shown in a filling slot at the given time; slots are offset so they differ.
     */
    public static ItemStack getFillingExampleOrEmpty(long timeMillis, int ingredientIndex) {
        return getExampleOrEmpty(fillingExamples, timeMillis, FILLING_CYCLE_MILLIS, ingredientIndex);
    }

    /**
     * The slot color with an alpha that fades the example in and out over the cycle.
     */
    public static int getScrimColor(long timeMillis, int cycleMillis, int slotColor) {
        float visibility = getVisibility(timeMillis, cycleMillis);
        // A visibility of 0 gives 255, an opaque scrim that hides the example. A visibility of 1
        // gives round(140.25) = 140.
        int alpha = Math.round(OPAQUE_ALPHA * (1F - STRONGEST_OPACITY * visibility));
        // Only the slot's RGB is kept, and the computed alpha goes into the top byte.
        return (alpha << 24) | (slotColor & 0x00FFFFFF);
    }

    private static ItemStack getExampleOrEmpty(
        List<ItemStack> examples, long timeMillis, int cycleMillis, int ingredientIndex) {
        if (examples.isEmpty()) {
            return ItemStack.EMPTY;
        }
        // floorDiv and floorMod keep the index in range even for negative times. Adding the slot
        // index shifts each slot one example along. For example, at 5000 ms with a 2400 ms cycle,
        // slot 2 shows example (2 + 2) mod size.
        long step = Math.floorDiv(timeMillis, cycleMillis) + ingredientIndex;
        return examples.get(Math.floorMod(step, examples.size()));
    }

    private static float getVisibility(long timeMillis, int cycleMillis) {
        // Position inside the cycle. Visibility rises from 0 to 1 over the first 450 ms, stays at
        // 1, then falls back to 0 over the last 450 ms. A cycle shorter than 900 ms never reaches
        // full visibility.
        long insideCycle = Math.floorMod(timeMillis, cycleMillis);
        if (insideCycle < FADE_MILLIS) {
            return insideCycle / (float) FADE_MILLIS;
        }
        long remaining = cycleMillis - insideCycle;
        return remaining < FADE_MILLIS ? remaining / (float) FADE_MILLIS : 1F;
    }

    private static List<Item> createAndGetFillingItems() {
        // A LinkedHashSet drops items that appear in more than one tag and keeps first-seen order.
        // The general ingredients come first, then each category.
        Set<Item> items = new LinkedHashSet<>(McIdentifiers.createAndGetItemsInTag(StationTags.INGREDIENTS));
        for (TagKey<Item> category : StationTags.CATEGORIES.values()) {
            items.addAll(McIdentifiers.createAndGetItemsInTag(category));
        }
        return new ArrayList<>(items);
    }

    private static List<ItemStack> createAndGetStacks(List<Item> items) {
        List<ItemStack> stacks = new ArrayList<>();
        // Only the first 24 items are used; an empty list gives no examples and the slots stay
        // blank.
        for (Item item : items.subList(0, Math.min(items.size(), EXAMPLE_LIMIT))) {
            stacks.add(new ItemStack(item));
        }
        return List.copyOf(stacks);
    }
}
