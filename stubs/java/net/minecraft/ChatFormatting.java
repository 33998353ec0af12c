// Stand-in for the game's text colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    BLUE,
    AQUA,
    GOLD,
    GRAY,
    DARK_GRAY,
    YELLOW,
    WHITE
}
