// Stand-in for Forge's deferred register: its entries are created and registered when the registry's event fires.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modId;
    private final List<RegistryObject<T>> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    /**
     * Neither duplicate names nor calls made after the registry event are refused here, while
     * Forge throws for both.
     */
    public RegistryObject<T> register(String id, Supplier<? extends T> supplier) {
        RegistryObject<T> entry = new RegistryObject<>(Identifier.fromNamespaceAndPath(modId, id), supplier);
        entries.add(entry);
        return entry;
    }

    public void register(BusGroup modBusGroup) {
        RegisterEvent.getBus(modBusGroup).addListener(event -> {
            if (event.getRegistryKey().equals(registry.getRegistryKey())) {
                Registry<T> target = BuiltInRegistries.byKey(registry.getRegistryKey());
                entries.forEach(entry -> Registry.register(target, entry.id(), entry.create()));
            }
        });
    }
}
