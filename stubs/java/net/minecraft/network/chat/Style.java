// Stand-in for the game's text style: colour and font.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, FontDescription font) {
    public static final Style EMPTY = new Style(null, null);

    public Style withColor(ChatFormatting newColor) { return new Style(newColor, font); }

    public Style withFont(FontDescription newFont) { return new Style(color, newFont); }
}
