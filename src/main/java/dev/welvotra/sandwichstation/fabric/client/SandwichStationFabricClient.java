/*
 * Fabric client entry point: ties the station menu type to its screen and gives the tooltip code a
 * way to read the Shift key.
 */
package dev.welvotra.sandwichstation.fabric.client;

import dev.welvotra.sandwichstation.SandwichStationContent;
import dev.welvotra.sandwichstation.client.screen.SandwichStationScreen;
import dev.welvotra.sandwichstation.station.McShiftKey;
import dev.welvotra.sandwichstation.station.TooltipDetail;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;

/** Registers the station screen and the tooltip detail key on the Fabric client. */
public final class SandwichStationFabricClient implements ClientModInitializer {

  @Override
  public void onInitializeClient() {
    MenuScreens.register(
        SandwichStationContent.getStationMenuType(), SandwichStationScreen::new);
    // TooltipDetail receives a key-state query rather than a value, so the expanded-tooltip check
    // reads Shift each time it is asked.
    TooltipDetail.bindExpandedKey(McShiftKey::isShiftDown);
  }
}
