/*
 * Holds a key-state check that tooltips query for expanded detail; until one is bound, isExpanded
 * reports false, and each call re-reads the bound supplier.
 */
package dev.welvotra.sandwichstation.station;

import java.util.function.BooleanSupplier;

public final class TooltipDetail {
    private static BooleanSupplier expandedKey = () -> false;

    public static void bindExpandedKey(BooleanSupplier key) {
        expandedKey = key;
    }

    public static boolean isExpanded() {
        return expandedKey.getAsBoolean();
    }

    private TooltipDetail() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
