// Stand-in for the game's client: the keyboard's Shift state and the screen open for a menu.
package net.minecraft.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Minecraft {
    private static Minecraft instance;
    private boolean shiftDown;
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    /** @return the running client, or null when there is none */
    public static Minecraft getInstance() { return instance; }

    public boolean hasShiftDown() { return shiftDown; }

    /** The stand-in keyboard: holds or releases Shift. */
    public void setShiftDown(boolean down) { shiftDown = down; }

    public void setScreen(Screen newScreen) {
        screen = newScreen;
        if (screen != null) screen.init(Screen.WIDTH, Screen.HEIGHT);
    }

    public void openMenuScreen(AbstractContainerMenu menu, Inventory inventory, Component title) {
        setScreen(MenuScreens.create(menu.getType(), menu, inventory, title));
    }
}
