// Stand-in for Architectury's deferred register: entries are queued, then registered in order on register().
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class DeferredRegister<T> {
    private final String modId;
    private final Registry<T> registry;
    private final Map<String, Entry<T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, Registry<T> registry) {
        this.modId = modId;
        this.registry = registry;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, BuiltInRegistries.byKey(key));
    }

    public RegistrySupplier<T> register(String id, Supplier<? extends T> supplier) {
        Entry<T> entry = new Entry<>(Identifier.fromNamespaceAndPath(modId, id), supplier);
        entries.put(id, entry);
        return entry;
    }

    public void register() {
        entries.values().forEach(entry -> entry.value = Registry.register(registry, entry.id, entry.supplier.get()));
    }

    private static final class Entry<T> implements RegistrySupplier<T> {
        private final Identifier id;
        private final Supplier<? extends T> supplier;
        private T value;

        private Entry(Identifier id, Supplier<? extends T> supplier) {
            this.id = id;
            this.supplier = supplier;
        }

        @Override
        public T get() {
            if (value == null) throw new IllegalStateException("Registry entry " + id + " is not registered yet");
            return value;
        }
    }
}
