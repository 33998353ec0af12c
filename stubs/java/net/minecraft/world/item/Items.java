// Stand-in for the game's item constants; the other vanilla items are loaded from the stand-in's data.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class Items {
    public static final Item AIR = Registry.register(BuiltInRegistries.ITEM, "minecraft:air", new Item(new Item.Properties()));

    private Items() {
    }
}
