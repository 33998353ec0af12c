// Stand-in for the game's direction enum.
package net.minecraft.core;

public enum Direction {
    DOWN,
    UP
}
