package dev.welvotra.sandwichstation.block;

import dev.welvotra.sandwichstation.SandwichStationContent;
import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.menu.SandwichStationMenu;

import lombok.experimental.UtilityClass;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

/**
 * Opens the sandwich station menu.
 */
@UtilityClass
public class StationBlockInteraction {

    /**
     * Opens the station menu for the player on the server; does nothing on the client.
     */
    public void openStationMenu(Level level, BlockPos position, Player player) {
        // Menus open only on the server side; the client gets the screen when the server sends the
        // menu.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            // Pick up config file edits before the menu opens.
            StationConfigStore.reloadIfFileChanged();
            // The level access captures the block position, so the menu can check whether the
            // player is still near this station.
            SandwichStationContent.getMenuOpener().openStationMenu(
                serverPlayer,
                new SimpleMenuProvider(
                    (syncId, playerInventory, menuPlayer) -> new SandwichStationMenu(
                        syncId,
                        playerInventory,
                        ContainerLevelAccess.create(level, position)
                    ),
                    Component.translatable("block.sandwichstation.sandwich_station")
                )
            );
        }
    }
}
