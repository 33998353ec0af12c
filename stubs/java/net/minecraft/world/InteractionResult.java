// Stand-in for the game's interaction result: whether a use was handled, passed on, or should be tried empty-handed.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL,
    TRY_WITH_EMPTY_HAND;
}
