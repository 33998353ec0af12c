// Stand-in for the game's drawing calls: they paint into an image that can be written as a PNG. Text is drawn
// with a plain font and items as placeholder marks (a tinted square with the item's first letter).
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final List<String> drawnText = new ArrayList<>();
    private int originX;
    private int originY;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setComposite(AlphaComposite.SrcOver);
        graphics.setFont(graphics.getFont().deriveFont(8f));
    }

    /** Moves the origin of the following calls, as the game's pose translation does. */
    public void translate(int dx, int dy) {
        originX += dx;
        originY += dy;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(originX + Math.min(x1, x2), originY + Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        String string = text.getString();
        drawnText.add(string);
        graphics.setColor(new Color(color | 0xFF000000, true));
        // The shadow flag is ignored here; the game draws a dark offset copy of the text beneath
        // it when the flag is true.
        graphics.drawString(string, originX + x, originY + y + font.lineHeight - 1);
    }

    public void drawCenteredString(Font font, Component text, int centerX, int y, int color) {
        drawString(font, text, centerX - font.width(text) / 2, y, color, true);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        String id = String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        fill(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | id.hashCode() & 0x7F7F7F);
        graphics.setColor(Color.WHITE);
        graphics.drawString(id.substring(id.indexOf(':') + 1, id.indexOf(':') + 2).toUpperCase(), originX + x + 5, originY + y + 12);
    }

    public void renderFakeItem(ItemStack stack, int x, int y) { renderItem(stack, x, y); }

    /**
     * getImage, getDrawnText and writePng exist only in this stub; the game's class offers no way
     * to read back what was drawn.
     */
    public BufferedImage getImage() { return image; }

    public List<String> getDrawnText() { return drawnText; }

    public void writePng(Path path) {
        try {
            ImageIO.write(image, "png", path.toFile());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
