// Stand-in for Forge's registry handle, over the game's registry of the same key.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public record IForgeRegistry<T>(ResourceKey<Registry<T>> getRegistryKey) {
}
