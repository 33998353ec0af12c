/*
 * Callback that opens a station menu for a server player from a menu provider.
 */
package dev.welvotra.sandwichstation.menu;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

@FunctionalInterface
public interface StationMenuOpener {
    void openStationMenu(ServerPlayer player, MenuProvider provider);
}
