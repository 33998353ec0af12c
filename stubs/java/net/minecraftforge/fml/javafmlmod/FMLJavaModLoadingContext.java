// Stand-in for Forge's loading context of the mod being constructed: its mod bus group.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final BusGroup modBusGroup;

    public FMLJavaModLoadingContext(BusGroup modBusGroup) {
        this.modBusGroup = modBusGroup;
        current = this;
    }

    public static FMLJavaModLoadingContext get() { return current; }

    public BusGroup getModBusGroup() { return modBusGroup; }
}
