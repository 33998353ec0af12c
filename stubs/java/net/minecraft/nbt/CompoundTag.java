// Stand-in for the game's compound tag, holding the string entries the mod stores.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stores only string entries, unlike the game's tag, which holds every tag type.
 */
public final class CompoundTag {
    private final Map<String, String> strings = new TreeMap<>();

    public void putString(String key, String value) { strings.put(key, value); }

    public String getStringOr(String key, String fallback) { return strings.getOrDefault(key, fallback); }

    public Map<String, String> entries() { return strings; }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.strings.putAll(strings);
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && strings.equals(tag.strings); }

    @Override
    public int hashCode() { return strings.hashCode(); }
}
