// Stand-in for the game's statistic.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
