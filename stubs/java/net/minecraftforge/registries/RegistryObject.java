// Stand-in for Forge's registry object: the registered value once its registry event has fired.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

public final class RegistryObject<T> implements Supplier<T> {
    private final Identifier id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(Identifier id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    Identifier id() { return id; }

    T create() {
        value = supplier.get();
        return value;
    }

    @Override
    public T get() {
        // Throws IllegalStateException here, where Forge's get() throws NullPointerException for
        // an entry that is not yet present.
        if (value == null) throw new IllegalStateException("Registry object " + id + " is not registered yet");
        return value;
    }
}
