package dev.welvotra.sandwichstation.api;

import dev.welvotra.sandwichstation.StationLog;
import dev.welvotra.sandwichstation.logic.IngredientStats;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.world.item.ItemStack;

/**
 * Public entry point for other mods to extend the station.
 */
@UtilityClass
public class SandwichStationApi {
    /**
     * Kept in registration order; lookups ask providers in this order, so an earlier registration
     * wins for any stack both cover. Guarded by the synchronized methods below.
     */
    static final List<IngredientStatsProvider> PROVIDERS = new ArrayList<>();

    /**
     * Adds a provider that is asked for stats of stacks.
     */
    public synchronized void registerIngredientStatsProvider(IngredientStatsProvider provider) {
        PROVIDERS.add(provider);
        StationLog.reportDebug(
            "Registered an ingredient stats provider: {}",
            provider.getClass().getName());
    }

    /**
     * Asks the registered providers in order and returns the first non-null result, or {@code null}.
     * A provider that throws is logged and skipped for this stack.
     */
    public synchronized IngredientStats getProvidedStatsOrNull(ItemStack stack) {
        // Holding the lock while providers run means a provider that registers another provider
        // from inside its own call would change the list during iteration.
        for (IngredientStatsProvider provider : PROVIDERS) {
            try {
                IngredientStats stats = provider.getIngredientStatsOrNull(stack);
                if (stats != null) {
                    return stats;
                }
            } catch (RuntimeException exception) {
                StationLog.reportWarning(
                    "An ingredient stats provider failed, ignoring it for this stack",
                    exception);
            }
        }
        return null;
    }
}
