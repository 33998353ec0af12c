// Stand-in for the game's network buffer; the stand-in game sends nothing over a network.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}
