/*
 * Fabric entry point: loads the config from Fabric's config directory, registers the mod content,
 * then attaches the creative tab listeners.
 */
package dev.welvotra.sandwichstation.fabric;

import dev.welvotra.sandwichstation.SandwichStation;
import dev.welvotra.sandwichstation.architectury.ArchitecturyStationRegistration;
import dev.welvotra.sandwichstation.config.StationConfigStore;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Initializes the mod on Fabric. */
public final class SandwichStationFabric implements ModInitializer {

  private static final Logger LOGGER = LoggerFactory.getLogger(SandwichStation.MOD_ID);

  @Override
  public void onInitialize() {
    // The config is loaded first, so it is in place before content registration and the tab setup
    // run.
    StationConfigStore.initializeInConfigFolder(FabricLoader.getInstance().getConfigDir());
    ArchitecturyStationRegistration.registerContent();
    FabricCreativeTab.appendStationToVanillaTabs();
    LOGGER.info("Initialized {} on Fabric", SandwichStation.MOD_ID);
  }
}
