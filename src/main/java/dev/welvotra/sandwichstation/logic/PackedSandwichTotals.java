package dev.welvotra.sandwichstation.logic;

import java.util.List;

import lombok.experimental.UtilityClass;

/**
 * Totals over the contents of a pack.
 */
@UtilityClass
public class PackedSandwichTotals {

    /**
     * @param contents the stored entries
     * @return how many sandwiches the pack holds
     */
    public static int getCount(List<PackedSandwich> contents) {
        int total = 0;
        for (PackedSandwich sandwich : contents) {
            total += sandwich.count();
        }
        return total;
    }

    /**
     * @param contents the stored entries
     * @return the hunger all stored sandwiches with food data would feed together
     */
    public static int getNutrition(List<PackedSandwich> contents) {
        int total = 0;
        for (PackedSandwich sandwich : contents) {
            // Entries without food data count toward the sandwich count but add no nutrition.
            if (sandwich.food() != null) {
                // Count times nutrition per sandwich; for example 3 sandwiches of 6 hunger feed
                // 18.
                total += sandwich.count() * sandwich.food().nutrition();
            }
        }
        return total;
    }

    /**
     * @param contents the stored entries
     * @return the saturation all stored sandwiches with food data would feed together
     */
    public static float getSaturation(List<PackedSandwich> contents) {
        float total = 0f;
        for (PackedSandwich sandwich : contents) {
            if (sandwich.food() != null) {
                // Entries without food data add no saturation, like the nutrition total.
                total += sandwich.count() * sandwich.food().saturation();
            }
        }
        return total;
    }
}
