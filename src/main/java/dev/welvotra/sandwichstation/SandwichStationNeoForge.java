/*
 * Serves as the NeoForge entry point. The constructor prepares the config store in the loader's
 * config folder, registers the shared content and subscribes a listener on the mod event bus. When
 * creative tabs are built, that listener adds the station items to the functional blocks tab and
 * the food items to the food and drinks tab.
 */
package dev.welvotra.sandwichstation;

import com.mojang.logging.LogUtils;

import dev.welvotra.sandwichstation.architectury.ArchitecturyStationRegistration;
import dev.welvotra.sandwichstation.config.StationConfigStore;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.slf4j.Logger;

@Mod("sandwichstation")
public final class SandwichStationNeoForge {
    private static final Logger LOGGER = LogUtils.getLogger();

    public SandwichStationNeoForge(IEventBus modEventBus) {
        StationConfigStore.initializeInConfigFolder(FMLPaths.CONFIGDIR.get());
        ArchitecturyStationRegistration.registerContent();
        // The listener does nothing until the creative tab contents event fires.
        modEventBus.addListener(this::appendStationToVanillaTabs);
        LOGGER.info("Initialized {} on NeoForge", SandwichStation.MOD_ID);
    }

    private void appendStationToVanillaTabs(BuildCreativeModeTabContentsEvent event) {
        // Each event carries one tab key, so at most one of these branches runs per event.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            ArchitecturyStationRegistration.STATION_ITEMS.forEach(stationItem -> event.accept(stationItem.get()));
        }
        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            // The food item list is requested each time this tab is built, not at construction.
            for (Item foodTabItem : ArchitecturyStationRegistration.createAndGetFoodTabItems()) {
                event.accept(foodTabItem);
            }
        }
    }
}
