/*
 * Client-side setup that links the station menu type to its screen and makes the expanded tooltip
 * mode follow the Shift key.
 */
package dev.welvotra.sandwichstation.client;

import dev.welvotra.sandwichstation.SandwichStationContent;
import dev.welvotra.sandwichstation.client.screen.SandwichStationScreen;
import dev.welvotra.sandwichstation.station.McShiftKey;
import dev.welvotra.sandwichstation.station.TooltipDetail;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;

/**
 * Fabric client entrypoint: registers the station screen and binds expanded tooltips to Shift.
 */
public final class SandwichStationFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Lets the client build a SandwichStationScreen whenever the server opens a station menu.
        MenuScreens.register(SandwichStationContent.getStationMenuType(), SandwichStationScreen::new);
        // The Shift check is handed over as a method reference rather than as a current key state.
        TooltipDetail.bindExpandedKey(McShiftKey::isShiftDown);
    }
}
