// Stand-in for the game's network codec; the stand-in game has no network, so it only keeps the value.
package net.minecraft.network.codec;

public record StreamCodec<B, V>(V value) {
    public static <B, V> StreamCodec<B, V> unit(V value) {
        return new StreamCodec<>(value);
    }
}
