// Stand-in for the game's vanilla blocks the jobs stand on, light, craft and smelt with.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Only these five blocks are registered, unlike the game, which registers every vanilla block
 * here.
 */
public final class Blocks {
    public static final Block AIR = register("air", Block::new);
    public static final Block STONE = register("stone", Block::new);
    public static final Block CAMPFIRE = register("campfire", CampfireBlock::new);
    public static final Block CRAFTING_TABLE = register("crafting_table", CraftingTableBlock::new);
    public static final Block FURNACE = register("furnace", FurnaceBlock::new);

    private Blocks() {
    }

    private static Block register(String id, Function<BlockBehaviour.Properties, Block> factory) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(id));
        return Registry.register(BuiltInRegistries.BLOCK, key.identifier(), factory.apply(BlockBehaviour.Properties.of().setId(key)));
    }
}
