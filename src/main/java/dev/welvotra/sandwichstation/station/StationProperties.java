package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.SandwichStation;
import dev.welvotra.sandwichstation.logic.SandwichTier;

import lombok.experimental.UtilityClass;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * The block and item properties of the station content, each built with its registry id.
 */
@UtilityClass
public class StationProperties {
    /** Placeholder food values given to every sandwich item. */
    private static final FoodProperties PLACEHOLDER_FOOD = new FoodProperties(1, 0.0F, false);

    /** @return the station block properties, with the block id applied */
    public static BlockBehaviour.Properties createAndGetStationBlockProperties() {
        return createAndGetStationBlockProperties(SandwichStation.STATION_ID);
    }

    /** @return the properties of the station block registered under the given id */
    public static BlockBehaviour.Properties createAndGetStationBlockProperties(String id) {
        // The registry id must be set on the properties before the block is built from them.
        return BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, createAndGetIdentifier(id)))
                .mapColor(MapColor.WOOD)
                .strength(2.5F)
                .sound(SoundType.WOOD);
    }

    /** @return the properties of a serving plate block registered under the given id */
    public static BlockBehaviour.Properties createAndGetPlateProperties(String id) {
        return BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, createAndGetIdentifier(id)))
                .strength(0.5F)
                .sound(SoundType.STONE);
    }

    public static Item.Properties createAndGetStationItemProperties() {
        return createAndGetStationItemProperties(SandwichStation.STATION_ID);
    }

    /** @return the properties of the block item registered under the given id */
    public static Item.Properties createAndGetStationItemProperties(String id) {
        // The description prefix makes the item reuse the block's translation key.
        return createAndGetItemProperties(id).useBlockDescriptionPrefix().stacksTo(64);
    }

    public static Item.Properties createAndGetSandwichItemProperties(SandwichTier tier) {
        // The food component is what lets the item be eaten; the real nutrition comes from the
        // composed food data.
        return createAndGetItemProperties(tier.getItemId()).stacksTo(64).food(PLACEHOLDER_FOOD);
    }

    public static Item.Properties createAndGetSandwichPackItemProperties() {
        // A pack stacks to one, so each stack holds one pack's own contents.
        return createAndGetItemProperties(SandwichStation.SANDWICH_PACK_ID).stacksTo(1);
    }

    private static Item.Properties createAndGetItemProperties(String itemId) {
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, createAndGetIdentifier(itemId)));
    }

    private static Identifier createAndGetIdentifier(String path) {
        // Every id here falls in the mod's own namespace.
        return Identifier.fromNamespaceAndPath(SandwichStation.MOD_ID, path);
    }
}
