/*
 * Re-exposes five vanilla registry keys as constants, so registration code can name the block,
 * block entity, item, menu and recipe serializer registries from one class; each constant holds
 * the same reference as its Registries field.
 */
package dev.welvotra.sandwichstation.station;

import lombok.experimental.UtilityClass;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Registry keys used to name and populate the mod's registrations.
 */
@UtilityClass
public class StationRegistryKeys {
    public static final ResourceKey<Registry<Block>> BLOCK = Registries.BLOCK;

    /**
     * The wildcard lets block entity types of any entity class register under this key.
     */
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE = Registries.BLOCK_ENTITY_TYPE;

    public static final ResourceKey<Registry<Item>> ITEM = Registries.ITEM;

    public static final ResourceKey<Registry<MenuType<?>>> MENU = Registries.MENU;

    /**
     * The wildcard lets serializers for any recipe type share this key.
     */
    public static final ResourceKey<Registry<RecipeSerializer<?>>> RECIPE_SERIALIZER = Registries.RECIPE_SERIALIZER;
}
