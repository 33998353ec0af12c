// Stand-in for the game's text colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    BLUE(0x5555FF),
    AQUA(0x55FFFF),
    GOLD(0xFFAA00),
    GRAY(0xAAAAAA),
    DARK_GRAY(0x555555),
    YELLOW(0xFFFF55),
    WHITE(0xFFFFFF);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public int getColor() { return color; }
}
