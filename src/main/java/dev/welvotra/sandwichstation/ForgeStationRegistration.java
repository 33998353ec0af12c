/*
 * Attaches the mod's deferred registers to the mod bus group and subscribes two listeners: one
 * adds the mod's items to vanilla creative tabs, the other binds the station screen during client
 * setup. registerModHooks must run during mod construction, before the registry events fire.
 */
package dev.welvotra.sandwichstation;

import dev.welvotra.sandwichstation.client.ForgeStationScreens;

import lombok.experimental.UtilityClass;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@UtilityClass
public final class ForgeStationRegistration {

    public static void registerModHooks() {
        BusGroup modBusGroup = FMLJavaModLoadingContext.get().getModBusGroup();

        ForgeStationRegistry.BLOCKS.register(modBusGroup);
        ForgeStationRegistry.BLOCK_ENTITIES.register(modBusGroup);
        ForgeStationRegistry.ITEMS.register(modBusGroup);
        ForgeStationRegistry.MENUS.register(modBusGroup);
        ForgeStationRegistry.RECIPE_SERIALIZERS.register(modBusGroup);

        // This listener goes on the event's own static bus, not on the mod bus group used for the
        // other hooks.
        BuildCreativeModeTabContentsEvent.BUS.addListener(ForgeStationRegistration::appendStationToVanillaTabs);
        FMLClientSetupEvent.getBus(modBusGroup).addListener(ForgeStationRegistration::bindStationScreen);
    }

    private static void bindStationScreen(final FMLClientSetupEvent event) {
        // enqueueWork defers screen registration to the main thread once the parallel setup work
        // is done.
        event.enqueueWork(ForgeStationScreens::registerStationScreen);
    }

    private static void appendStationToVanillaTabs(final BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by reference with the vanilla constants, and the two checks are
        // independent, so each event fills at most one of the two tabs.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            ForgeStationRegistry.STATION_ITEMS.forEach(stationItem -> event.accept(stationItem.get()));
        }

        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            for (final Item foodTabItem : ForgeStationRegistry.createAndGetFoodTabItems()) {
                event.accept(foodTabItem);
            }
        }
    }
}
