/*
 * On Fabric, hooks into the build of two vanilla creative tabs and appends the mod's items. These
 * listeners run when the tab contents are generated, not when they are registered.
 */
package dev.welvotra.sandwichstation.fabric;

import dev.welvotra.sandwichstation.architectury.ArchitecturyStationRegistration;

import lombok.experimental.UtilityClass;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.world.item.CreativeModeTabs;

/** Adds the mod's items to vanilla creative tabs on Fabric. */
@UtilityClass
public class FabricCreativeTab {

  /** Registers output modifiers for the functional blocks and food tabs. */
  public void appendStationToVanillaTabs() {
    // Station items are held as suppliers and resolved with get() inside the listener, so
    // registration must already have happened by the time the tab is built.
    CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)
        .register(
            output ->
                ArchitecturyStationRegistration.STATION_ITEMS.forEach(
                    item -> output.accept(item.get())));
    CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS)
        .register(
            output -> {
              // The food items are created afresh each time this tab's output is generated.
              for (var item : ArchitecturyStationRegistration.createAndGetFoodTabItems()) {
                output.accept(item);
              }
            });
  }
}
