// Stand-in for the game's recipe serializer: decodes a recipe file of its type.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record RecipeSerializer<T extends Recipe<?>>(MapCodec<T> codec, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {
    /**
     * The stream codecs are null, so unlike the game's serializers these cannot send recipes over
     * the network.
     */
    public static final RecipeSerializer<ShapedRecipe> SHAPED_RECIPE = Registry.register(BuiltInRegistries.RECIPE_SERIALIZER,
            "minecraft:crafting_shaped", new RecipeSerializer<>(ShapedRecipe::decode, null));
    public static final RecipeSerializer<SmeltingRecipe> SMELTING_RECIPE = Registry.register(BuiltInRegistries.RECIPE_SERIALIZER,
            "minecraft:smelting", new RecipeSerializer<>(SmeltingRecipe::decode, null));
}
