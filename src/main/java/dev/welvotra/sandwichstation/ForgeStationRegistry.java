/*
 * Declares every block, block entity type, item, menu type and recipe serializer through Forge
 * deferred registers, so each object is built lazily by its supplier when its registry event
 * fires. Static fields are set in source order at class load, and several read earlier ones, so
 * their order matters. bindRegisteredContent hands the resulting handles to
 * SandwichStationContent, and createAndGetFoodTabItems resolves them for the creative tab.
 */
package dev.welvotra.sandwichstation;

import dev.welvotra.sandwichstation.block.SandwichStationBlock;
import dev.welvotra.sandwichstation.item.SandwichItem;
import dev.welvotra.sandwichstation.item.SandwichPackItem;
import dev.welvotra.sandwichstation.logic.SandwichTier;
import dev.welvotra.sandwichstation.menu.SandwichStationMenu;
import dev.welvotra.sandwichstation.plate.PlateBlock;
import dev.welvotra.sandwichstation.recipe.McPackRecipes;
import dev.welvotra.sandwichstation.registration.PlateEntityTypes;
import dev.welvotra.sandwichstation.station.StationProperties;
import dev.welvotra.sandwichstation.station.StationWood;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import lombok.experimental.UtilityClass;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@UtilityClass
public final class ForgeStationRegistry {

    /**
     * Each registry is separate, so one id such as sandwich_station can be used in several
     * registers without clashing.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, SandwichStation.MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, SandwichStation.MOD_ID);
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, SandwichStation.MOD_ID);
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, SandwichStation.MOD_ID);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, SandwichStation.MOD_ID);

    public static final RegistryObject<Block> STATION_BLOCK =
            BLOCKS.register(SandwichStation.STATION_ID, () -> new SandwichStationBlock(
                    StationProperties.createAndGetStationBlockProperties(SandwichStation.STATION_ID)));

    /**
     * STATION_BLOCK.get() runs only inside the supplier, when items register after blocks; at
     * class load the block would not exist yet.
     */
    public static final RegistryObject<Item> STATION_ITEM =
            ITEMS.register(SandwichStation.STATION_ID, () -> new BlockItem(
                    STATION_BLOCK.get(),
                    StationProperties.createAndGetStationItemProperties(SandwichStation.STATION_ID)));

    /**
     * Each registerPlate call registers both a block and a block item under the same id, but keeps
     * only the block handle.
     */
    public static final RegistryObject<Block> CERAMIC_PLATE =
            registerPlate("serving_plate");

    public static final RegistryObject<Block> GLAZED_PLATE =
            registerPlate("glazed_serving_plate");

    public static final RegistryObject<Block> TERRACOTTA_PLATE =
            registerPlate("terracotta_serving_plate");

    /**
     * One block entity type serves all three plates; its supplier resolves them at block entity
     * registration, after blocks exist.
     */
    public static final RegistryObject<BlockEntityType<?>> PLATE_ENTITY =
            BLOCK_ENTITIES.register("serving_plate",
                    () -> PlateEntityTypes.createAndGetType(
                            CERAMIC_PLATE.get(),
                            GLAZED_PLATE.get(),
                            TERRACOTTA_PLATE.get()));

    /**
     * Must stay below STATION_ITEM: registerWoodStations adds STATION_ITEM to its list, so moving
     * this line up would add null.
     */
    public static final List<RegistryObject<Item>> STATION_ITEMS = registerWoodStations();

    public static final Map<SandwichTier, RegistryObject<Item>> SANDWICH_ITEMS = createAndGetSandwichItems();

    public static final RegistryObject<Item> SANDWICH_PACK_ITEM =
            ITEMS.register(SandwichStation.SANDWICH_PACK_ID,
                    () -> new SandwichPackItem(StationProperties.createAndGetSandwichPackItemProperties()));

    /**
     * The extra data buffer is ignored, so the client builds the menu from the container id and
     * inventory alone.
     */
    public static final RegistryObject<MenuType<?>> STATION_MENU =
            MENUS.register(SandwichStation.STATION_ID,
                    () -> IForgeMenuType.create((containerId, inventory, extraData) ->
                            new SandwichStationMenu(containerId, inventory)));

    public static final RegistryObject<RecipeSerializer<?>> PACK_RECIPE =
            RECIPE_SERIALIZERS.register(SandwichStation.SANDWICH_PACK_ID, McPackRecipes::getPackRecipeSerializer);

    /**
     * Passes the RegistryObject handles themselves; none of these lines calls get(), so nothing is
     * resolved here.
     */
    public static void bindRegisteredContent() {
        SandwichStationContent.bindStationBlock(STATION_BLOCK);
        SandwichStationContent.bindPlateEntityType(PLATE_ENTITY);
        SANDWICH_ITEMS.forEach(SandwichStationContent::bindSandwichItem);
        SandwichStationContent.bindSandwichPackItem(SANDWICH_PACK_ITEM);
        SandwichStationContent.bindStationMenuType(SandwichStationContent.createAndGetMenuTypeSupplier(STATION_MENU));
        SandwichStationContent.bindPackRecipeSerializer(PACK_RECIPE);
        SandwichStationContent.bindMenuOpener(ServerPlayer::openMenu);
    }

    private static RegistryObject<Block> registerPlate(final String id) {
        final RegistryObject<Block> plate = BLOCKS.register(id,
                () -> new PlateBlock(StationProperties.createAndGetPlateProperties(id)));
        ITEMS.register(id,
                () -> new BlockItem(plate.get(), StationProperties.createAndGetStationItemProperties(id)));

        return plate;
    }

    /**
     * The plain station comes first, then one block and block item per StationWood.VARIANTS entry;
     * this order is the functional blocks tab order.
     */
    private static List<RegistryObject<Item>> registerWoodStations() {
        final List<RegistryObject<Item>> items = new ArrayList<>();
        items.add(STATION_ITEM);

        for (final String wood : StationWood.VARIANTS) {
            final String id = StationWood.getStationId(wood);
            final RegistryObject<Block> block = BLOCKS.register(id,
                    () -> new SandwichStationBlock(StationProperties.createAndGetStationBlockProperties(id)));
            items.add(ITEMS.register(id, () -> new BlockItem(
                    block.get(),
                    StationProperties.createAndGetStationItemProperties(id))));
        }

        // List.copyOf returns an unmodifiable list, so callers cannot change the public field.
        return List.copyOf(items);
    }

    /**
     * Calls get() on every handle, so it only works once registration is done; each call builds a
     * new array whose order is the food tab order. No lookup is null because every tier is put in
     * the map.
     */
    public static Item[] createAndGetFoodTabItems() {
        return new Item[] {
                SANDWICH_ITEMS.get(SandwichTier.HUMBLE).get(),
                SANDWICH_ITEMS.get(SandwichTier.REGULAR).get(),
                SANDWICH_ITEMS.get(SandwichTier.DECENT).get(),
                SANDWICH_ITEMS.get(SandwichTier.TOASTED_HUMBLE).get(),
                SANDWICH_ITEMS.get(SandwichTier.TOASTED_REGULAR).get(),
                SANDWICH_ITEMS.get(SandwichTier.TOASTED_DECENT).get(),
                SANDWICH_PACK_ITEM.get(),
                TERRACOTTA_PLATE.get().asItem(),
                CERAMIC_PLATE.get().asItem(),
                GLAZED_PLATE.get().asItem()
        };
    }

    /**
     * Registers one SandwichItem per SandwichTier constant under its own item id; the EnumMap
     * iterates in enum order for bindRegisteredContent.
     */
    private static Map<SandwichTier, RegistryObject<Item>> createAndGetSandwichItems() {
        final Map<SandwichTier, RegistryObject<Item>> items = new EnumMap<>(SandwichTier.class);

        for (final SandwichTier tier : SandwichTier.values()) {
            items.put(tier, ITEMS.register(
                    tier.getItemId(),
                    () -> new SandwichItem(
                            StationProperties.createAndGetSandwichItemProperties(tier),
                            tier)));
        }

        return items;
    }
}
