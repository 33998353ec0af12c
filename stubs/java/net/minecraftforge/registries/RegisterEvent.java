// Stand-in for Forge's registration event, posted on the mod bus group once per registry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public record RegisterEvent(ResourceKey<? extends Registry<?>> getRegistryKey) {
    public static EventBus<RegisterEvent> getBus(BusGroup group) { return group.getBus(RegisterEvent.class); }
}
