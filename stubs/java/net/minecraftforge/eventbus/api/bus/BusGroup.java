// Stand-in for Forge's bus group: one event bus per event type.
package net.minecraftforge.eventbus.api.bus;

import java.util.HashMap;
import java.util.Map;

public final class BusGroup {
    public static final BusGroup DEFAULT = new BusGroup();
    private final Map<Class<?>, EventBus<?>> buses = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> EventBus<T> getBus(Class<T> type) {
        return (EventBus<T>) buses.computeIfAbsent(type, key -> new EventBus<>());
    }
}
