// Stand-in for the game's tooltip flag (normal or advanced tooltips).
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL,
    ADVANCED
}
