// Stand-in for the game's screen: a title and a font, laid out on a fixed-size window.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public static final int WIDTH = 320;
    public static final int HEIGHT = 240;
    protected final Component title;
    protected final Font font = new Font();
    protected int width;
    protected int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(int newWidth, int newHeight) {
        width = newWidth;
        height = newHeight;
        init();
    }

    protected void init() {
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }
}
