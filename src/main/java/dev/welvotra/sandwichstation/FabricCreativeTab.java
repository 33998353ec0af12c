package dev.welvotra.sandwichstation;

import lombok.experimental.UtilityClass;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

/**
 * Appends player-facing content to the existing vanilla creative tabs on Fabric.
 *
 * <p>Keeping this edge isolated prevents the common module from depending on Fabric API types.</p>
 */
@UtilityClass
public class FabricCreativeTab {

    /**
     * Appends the station and player-facing sandwich items to vanilla creative tabs.
     */
    public void appendStationToVanillaTabs() {
        // The listeners resolve the items only when the tab output is built, which is after
        // registry activation, not at registration time.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS).register(
                output -> output.accept(ArchitecturyStationRegistration.STATION_ITEM.get())
        );
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS).register(
                output -> {
                    // Takes a fresh array from the registration class on each tab build instead of
                    // keeping an array here.
                    for (Item item : ArchitecturyStationRegistration.createAndGetFoodTabItems()) {
                        output.accept(item);
                    }
                }
        );
    }
}
