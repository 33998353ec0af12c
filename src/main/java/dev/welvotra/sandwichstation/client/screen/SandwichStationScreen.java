/*
 * Container screen for the station menu. It sizes itself to the station panel and hands all
 * drawing to StationScreenView. On each frame the game calls renderBg and then renderLabels. Each
 * of these stores that frame's GuiGraphics in a field before delegating, and the view draws back
 * through this class's DrawSurface methods, which use that field. So those methods only work
 * inside one of the two render hooks; before the first render the field is still null.
 */
package dev.welvotra.sandwichstation.client.screen;

import dev.welvotra.sandwichstation.client.ui.DrawSurface;
import dev.welvotra.sandwichstation.client.ui.StationScreenStyleConstants;
import dev.welvotra.sandwichstation.client.ui.StationScreenView;
import dev.welvotra.sandwichstation.menu.SandwichStationMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * The station's container screen. It is the {@link DrawSurface} that {@link StationScreenView}
 * draws on, handing each call to the game's drawing of the current frame.
 */
public final class SandwichStationScreen extends AbstractContainerScreen<SandwichStationMenu> implements DrawSurface {

    /**
     * The current frame's drawing target, replaced at the start of each render hook. Every
     * DrawSurface method draws through it, so calling one outside a render hook draws into a stale
     * frame, or into null before the first frame.
     */
    private GuiGraphics graphics;

    public SandwichStationScreen(final SandwichStationMenu menu, final Inventory inventory, final Component title) {
        super(menu, inventory, title);
        // These are set in the constructor because super.init later centres the panel from
        // imageWidth and imageHeight to work out leftPos and topPos.
        imageWidth = StationScreenStyleConstants.PANEL_WIDTH;
        imageHeight = StationScreenStyleConstants.PANEL_HEIGHT;
    }

    @Override
    protected void init() {
        super.init();
        // This runs after super.init, so leftPos and topPos are already set for the new layout
        // when the view is told the screen opened.
        StationScreenView.onScreenOpened();
    }

    @Override
    protected void renderBg(final GuiGraphics frame, final float partialTick, final int mouseX, final int mouseY) {
        graphics = frame;
        // leftPos and topPos are the panel's top-left corner in screen coordinates, so the view
        // draws the panel in absolute positions.
        StationScreenView.drawPanel(this, menu, leftPos, topPos);
    }

    /** Labels are drawn relative to the panel's corner. */
    @Override
    protected void renderLabels(final GuiGraphics frame, final int mouseX, final int mouseY) {
        graphics = frame;
        StationScreenView.drawLabels(this, title, playerInventoryTitle);
    }

    @Override
    public void fill(final int x1, final int y1, final int x2, final int y2, final int color) {
        graphics.fill(x1, y1, x2, y2, color);
    }

    @Override
    public void drawText(final Component text, final int x, final int y, final int color) {
        // The final false turns off the drop shadow.
        graphics.drawString(font, text, x, y, color, false);
    }

    @Override
    public void drawCenteredText(final Component text, final int centerX, final int y, final int color) {
        graphics.drawCenteredString(font, text, centerX, y, color);
    }

    @Override
    public void drawGhostItem(final ItemStack stack, final int x, final int y, final int scrimColor) {
        graphics.renderFakeItem(stack, x, y);
        // The scrim is filled after the item over the same 16 by 16 square, so a translucent scrim
        // colour dims the item beneath it. Drawing in the other order would hide the scrim.
        graphics.fill(x, y, x + 16, y + 16, scrimColor);
    }
}
