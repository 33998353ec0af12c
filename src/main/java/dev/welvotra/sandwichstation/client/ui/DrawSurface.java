package dev.welvotra.sandwichstation.client.ui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * The drawing operations the station screen needs.
 */
public interface DrawSurface {

    /**
     * Fills a rectangle with a solid ARGB color.
     */
    void fill(int x1, int y1, int x2, int y2, int color);

    /**
     * Draws text at (x, y).
     */
    void drawText(Component text, int x, int y, int color);

    /**
     * Draws text centered on {@code centerX}.
     */
    void drawCenteredText(Component text, int centerX, int y, int color);

    /**
     * Draws a faded example item with the given ARGB scrim color over it.
     */
    void drawGhostItem(ItemStack stack, int x, int y, int scrimColor);
}
