/*
 * On the client only, attaches the station screen to the station menu type and ties expanded
 * tooltip detail to the Shift key check.
 */
package dev.welvotra.sandwichstation.client;

import dev.welvotra.sandwichstation.SandwichStationContent;
import dev.welvotra.sandwichstation.client.screen.SandwichStationScreen;
import dev.welvotra.sandwichstation.station.McShiftKey;
import dev.welvotra.sandwichstation.station.TooltipDetail;

import lombok.experimental.UtilityClass;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Registers the station menu screen against the shared content supplier.
 */
@EventBusSubscriber(modid = "sandwichstation", value = Dist.CLIENT)
@UtilityClass
public final class NeoForgeStationScreens {
    /**
     * The event bus calls this during menu screen registration, and only on the client because of
     * the class annotation.
     */
    @SubscribeEvent
    public static void registerStationScreen(RegisterMenuScreensEvent event) {
        event.register(SandwichStationContent.getStationMenuType(), SandwichStationScreen::new);
        // Bound in this client-only handler, so tooltip detail reads the client's Shift key state.
        TooltipDetail.bindExpandedKey(McShiftKey::isShiftDown);
    }
}
