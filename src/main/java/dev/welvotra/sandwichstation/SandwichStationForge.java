/*
 * Forge entry point. When Forge builds the mod, it sets up station config in the game's config
 * folder, binds the registered content, registers mod hooks, and logs the mod id.
 */
package dev.welvotra.sandwichstation;

import com.mojang.logging.LogUtils;

import dev.welvotra.sandwichstation.config.StationConfigStore;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

/**
 * Forge creates this class once when loading the mod with this id.
 */
@Mod("sandwichstation")
public final class SandwichStationForge {
  private static final Logger LOGGER = LogUtils.getLogger();

  public SandwichStationForge() {
    StationConfigStore.initializeInConfigFolder(FMLPaths.CONFIGDIR.get());
    ForgeStationRegistry.bindRegisteredContent();
    ForgeStationRegistration.registerModHooks();
    LOGGER.info("Initialized {} on Forge", SandwichStation.MOD_ID);
  }
}
