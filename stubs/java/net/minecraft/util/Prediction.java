// Stand-in for the game's marker of which side predicts an inventory change.
package net.minecraft.util;

public enum Prediction {
    SERVER_ONLY
}
