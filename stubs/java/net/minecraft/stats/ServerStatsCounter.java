// Stand-in for the game's per-player statistics counter.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class ServerStatsCounter {
    private final Map<Stat<?>, Integer> values = new HashMap<>();

    public int getValue(Stat<?> stat) { return values.getOrDefault(stat, 0); }

    /**
     * Sums may wrap; the game caps at Integer.MAX_VALUE.
     */
    public void increment(Stat<?> stat, int amount) { values.merge(stat, amount, Integer::sum); }
}
