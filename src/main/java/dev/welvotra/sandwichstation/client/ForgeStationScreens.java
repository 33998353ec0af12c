/*
 * Client-side screen setup. It links the sandwich station screen to its menu type and makes
 * expanded tooltip detail follow the Shift key.
 */
package dev.welvotra.sandwichstation.client;

import dev.welvotra.sandwichstation.SandwichStationContent;
import dev.welvotra.sandwichstation.client.screen.SandwichStationScreen;
import dev.welvotra.sandwichstation.station.McShiftKey;
import dev.welvotra.sandwichstation.station.TooltipDetail;

import net.minecraft.client.gui.screens.MenuScreens;

public final class ForgeStationScreens {
  /**
   * Throws, so that even reflection cannot create an instance of this static-only holder.
   */
  private ForgeStationScreens() {
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
  }

  public static void registerStationScreen() {
    MenuScreens.register(SandwichStationContent.getStationMenuType(), SandwichStationScreen::new);
    // Passes a method reference rather than the current key state, so Shift is read whenever
    // TooltipDetail calls it.
    TooltipDetail.bindExpandedKey(McShiftKey::isShiftDown);
  }
}
