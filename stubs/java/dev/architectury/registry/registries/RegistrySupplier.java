// Stand-in for Architectury's registry supplier: the registered value once its register is submitted.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public interface RegistrySupplier<T> extends Supplier<T> {
}
