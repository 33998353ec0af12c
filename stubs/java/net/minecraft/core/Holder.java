// Stand-in for the game's holder: a registered value with its id and the tags it is in.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    final class Reference<T> implements Holder<T> {
        private final Registry<T> registry;
        private final Identifier id;
        private final T value;

        Reference(Registry<T> registry, Identifier id, T value) {
            this.registry = registry;
            this.id = id;
            this.value = value;
        }

        @Override
        public T value() { return value; }

        public Identifier id() { return id; }

        @Override
        public boolean is(TagKey<T> tag) { return registry.getTag(tag).contains(value); }
    }
}
