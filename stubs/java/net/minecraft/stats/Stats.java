// Stand-in for the game's statistics the mod reads.
package net.minecraft.stats;

import net.minecraft.resources.Identifier;

public final class Stats {
    public static final StatType<Identifier> CUSTOM = new StatType<>("custom");
    public static final Identifier FISH_CAUGHT = Identifier.withDefaultNamespace("fish_caught");

    private Stats() {
    }
}
