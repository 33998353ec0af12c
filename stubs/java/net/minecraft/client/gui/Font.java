// Stand-in for the game's font: every character is six pixels wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public static final int CHAR_WIDTH = 6;
    public final int lineHeight = 9;

    public int width(Component text) { return text.getString().length() * CHAR_WIDTH; }
}
