/*
 * Runs the Fabric start-up sequence: it loads configuration from Fabric's config folder, binds and
 * activates the shared registries, adds the creative-tab hooks, and finally logs that start-up
 * finished.
 */
package dev.welvotra.sandwichstation;

import dev.welvotra.sandwichstation.config.StationConfigStore;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts the Fabric edition of SandwichStation.
 */
public final class SandwichStationFabric implements ModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger(SandwichStation.MOD_ID);

    @Override
    public void onInitialize() {
        StationConfigStore.initializeInConfigFolder(FabricLoader.getInstance().getConfigDir());
        // Binds content suppliers into SandwichStationContent, then activates the deferred block,
        // item, menu and serializer registries.
        ArchitecturyStationRegistration.registerContent();
        FabricCreativeTab.appendStationToVanillaTabs();
        LOGGER.info("Initialized {} on Fabric", SandwichStation.MOD_ID);
    }
}
