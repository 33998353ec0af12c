// Stand-in for the game's registry: keeps each value under its id, and the tags loaded for them.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        return register(registry, Identifier.parse(id), value);
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // Only the id is checked, whereas the game also rejects a value registered twice and any
        // registration once the registry is frozen, which never happens here.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate " + registry.key.identifier() + " id " + id);
        Holder.Reference<V> holder = new Holder.Reference<>(registry, id, value);
        registry.byId.put(id, holder);
        registry.byValue.put(value, holder);
        return value;
    }

    /** @return the id of a registered value, or null */
    public Identifier getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.id();
    }

    public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }

    public Optional<T> getOptional(Identifier id) { return get(id).map(Holder.Reference::value); }

    public T getValue(Identifier id) { return getOptional(id).orElse(null); }

    public Holder.Reference<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        // The game returns a direct holder for an unregistered value instead of throwing.
        if (holder == null) throw new IllegalStateException("Unregistered value in " + key.identifier() + ": " + value);
        return holder;
    }

    public Set<Identifier> keySet() { return byId.keySet(); }

    public Stream<T> stream() { return byId.values().stream().map(Holder.Reference::value); }

    @Override
    public Iterator<T> iterator() { return stream().iterator(); }

    public Set<T> getTag(TagKey<T> tag) { return tags.getOrDefault(tag, Set.of()); }

    public void bindTag(TagKey<T> tag, Set<T> values) { tags.put(tag, values); }
}
