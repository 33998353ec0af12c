/*
 * Declares every block, block entity, item, menu and recipe serializer through Architectury
 * deferred registers under the sandwichstation namespace. registerContent then hands the resulting
 * suppliers to SandwichStationContent and submits the registers. Lombok's @UtilityClass makes all
 * fields static, so they initialise in textual order when the class loads. Each register call only
 * queues a supplier, and the platform registry creates the entries later. Several fields depend on
 * earlier ones, which fixes the order of the declarations.
 */
package dev.welvotra.sandwichstation.architectury;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.welvotra.sandwichstation.SandwichStation;
import dev.welvotra.sandwichstation.SandwichStationContent;
import dev.welvotra.sandwichstation.block.SandwichStationBlock;
import dev.welvotra.sandwichstation.item.SandwichItem;
import dev.welvotra.sandwichstation.item.SandwichPackItem;
import dev.welvotra.sandwichstation.logic.SandwichTier;
import dev.welvotra.sandwichstation.menu.SandwichStationMenu;
import dev.welvotra.sandwichstation.plate.PlateBlock;
import dev.welvotra.sandwichstation.recipe.McPackRecipes;
import dev.welvotra.sandwichstation.registration.PlateEntityTypes;
import dev.welvotra.sandwichstation.station.StationProperties;
import dev.welvotra.sandwichstation.station.StationRegistryKeys;
import dev.welvotra.sandwichstation.station.StationWood;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import lombok.experimental.UtilityClass;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Registers sandwich station content once for both loaders through Architectury.
 */
@UtilityClass
@SuppressWarnings("java:S6548")
public class ArchitecturyStationRegistration {
  final DeferredRegister<Block> BLOCKS = DeferredRegister.create(SandwichStation.MOD_ID, StationRegistryKeys.BLOCK);

  final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
      DeferredRegister.create(SandwichStation.MOD_ID, StationRegistryKeys.BLOCK_ENTITY_TYPE);

  final DeferredRegister<Item> ITEMS = DeferredRegister.create(SandwichStation.MOD_ID, StationRegistryKeys.ITEM);

  final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(SandwichStation.MOD_ID, StationRegistryKeys.MENU);

  final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
      DeferredRegister.create(SandwichStation.MOD_ID, StationRegistryKeys.RECIPE_SERIALIZER);

  final RegistrySupplier<Block> STATION_BLOCK =
      BLOCKS.register(SandwichStation.STATION_ID, () -> new SandwichStationBlock(StationProperties.createAndGetStationBlockProperties(SandwichStation.STATION_ID)));

  public final RegistrySupplier<Item> STATION_ITEM =
      ITEMS.register(SandwichStation.STATION_ID,
          () -> new BlockItem(STATION_BLOCK.get(), StationProperties.createAndGetStationItemProperties(SandwichStation.STATION_ID)));

  final RegistrySupplier<Block> CERAMIC_PLATE = registerPlate("serving_plate");

  final RegistrySupplier<Block> GLAZED_PLATE = registerPlate("glazed_serving_plate");

  final RegistrySupplier<Block> TERRACOTTA_PLATE = registerPlate("terracotta_serving_plate");

  /**
   * One block entity type is shared by all three plate blocks. The lambda reads the plate
   * suppliers only when the registry builds the type, by which time the blocks exist.
   */
  final RegistrySupplier<BlockEntityType<?>> PLATE_ENTITY = BLOCK_ENTITIES.register("serving_plate",
      () -> PlateEntityTypes.createAndGetType(CERAMIC_PLATE.get(), GLAZED_PLATE.get(), TERRACOTTA_PLATE.get()));

  /**
   * Must stay below STATION_ITEM, because registerWoodStations reads that field; if it were still
   * null, List.copyOf would throw.
   */
  public final List<RegistrySupplier<Item>> STATION_ITEMS = registerWoodStations();

  final Map<SandwichTier, RegistrySupplier<Item>> SANDWICH_ITEMS = createAndGetSandwichItems();
  public final RegistrySupplier<Item> SANDWICH_PACK_ITEM =
      ITEMS.register(SandwichStation.SANDWICH_PACK_ID, () -> new SandwichPackItem(StationProperties.createAndGetSandwichPackItemProperties()));

  /**
   * The client-side factory ignores the extra data, which matches the opener in registerContent
   * that writes none.
   */
  final RegistrySupplier<MenuType<?>> STATION_MENU =
      MENUS.register(SandwichStation.STATION_ID, () ->
          MenuRegistry.ofExtended((containerId, inventory, ignoredExtraData) -> new SandwichStationMenu(containerId, inventory)));

  final RegistrySupplier<RecipeSerializer<?>> PACK_RECIPE = RECIPE_SERIALIZERS.register(SandwichStation.SANDWICH_PACK_ID, McPackRecipes::getPackRecipeSerializer);

  /**
   * Binding passes the suppliers without resolving them, so it can run before the registers are
   * submitted. The register() calls at the end hand all queued entries to the loader.
   */
  public void registerContent() {
    SandwichStationContent.bindStationBlock(STATION_BLOCK);
    SandwichStationContent.bindPlateEntityType(PLATE_ENTITY);
    SANDWICH_ITEMS.forEach(SandwichStationContent::bindSandwichItem);
    SandwichStationContent.bindSandwichPackItem(SANDWICH_PACK_ITEM);
    SandwichStationContent.bindStationMenuType(SandwichStationContent.createAndGetMenuTypeSupplier(STATION_MENU));
    SandwichStationContent.bindPackRecipeSerializer(PACK_RECIPE);
    // Opens menus through the extended-menu path with an empty data writer, so nothing extra is
    // sent to the client.
    SandwichStationContent.bindMenuOpener((player, provider) -> MenuRegistry.openExtendedMenu(player, provider, ignoredExtraData -> {
    }));
    BLOCKS.register();
    BLOCK_ENTITIES.register();
    ITEMS.register();
    MENUS.register();
    RECIPE_SERIALIZERS.register();
  }

  /**
   * Registers a plate block and its block item under the same id. The item supplier resolves the
   * block only when the item is created.
   */
  private RegistrySupplier<Block> registerPlate(String id) {
    var plate = BLOCKS.register(id, () -> new PlateBlock(StationProperties.createAndGetPlateProperties(id)));
    ITEMS.register(id, () -> new BlockItem(plate.get(), StationProperties.createAndGetStationItemProperties(id)));
    return plate;
  }

  private List<RegistrySupplier<Item>> registerWoodStations() {
    List<RegistrySupplier<Item>> items = new ArrayList<>();
    items.add(STATION_ITEM);
    // Each wood variant gets its own station block and item under the id that
    // StationWood.getStationId returns. The list starts with the default station item.
    for (String wood : StationWood.VARIANTS) {
      String id = StationWood.getStationId(wood);
      var block = BLOCKS.register(id, () -> new SandwichStationBlock(StationProperties.createAndGetStationBlockProperties(id)));
      items.add(ITEMS.register(id, () -> new BlockItem(block.get(), StationProperties.createAndGetStationItemProperties(id))));
    }
    // Returns an unmodifiable copy so callers cannot change the station list.
    return List.copyOf(items);
  }

  /**
   * Calls get() on each supplier, so it may only run after registration has filled the registries.
   * The order is the three plain tiers, the three toasted tiers, the pack, then the terracotta,
   * ceramic and glazed plates.
   */
  public Item[] createAndGetFoodTabItems() {
    return new Item[]{SANDWICH_ITEMS.get(SandwichTier.HUMBLE).get(), SANDWICH_ITEMS.get(SandwichTier.REGULAR).get(),
        SANDWICH_ITEMS.get(SandwichTier.DECENT).get(), SANDWICH_ITEMS.get(SandwichTier.TOASTED_HUMBLE).get(),
        SANDWICH_ITEMS.get(SandwichTier.TOASTED_REGULAR).get(), SANDWICH_ITEMS.get(SandwichTier.TOASTED_DECENT).get(), SANDWICH_PACK_ITEM.get(),
        TERRACOTTA_PLATE.get().asItem(), CERAMIC_PLATE.get().asItem(), GLAZED_PLATE.get().asItem()};
  }

  private Map<SandwichTier, RegistrySupplier<Item>> createAndGetSandwichItems() {
    Map<SandwichTier, RegistrySupplier<Item>> items = new EnumMap<>(SandwichTier.class);
    // The EnumMap keeps tiers in declaration order. Each tier's item id comes from getItemId, and
    // the tier is also passed to its item.
    for (SandwichTier tier : SandwichTier.values())
      items.put(tier, ITEMS.register(tier.getItemId(), () -> new SandwichItem(StationProperties.createAndGetSandwichItemProperties(tier), tier)));
    return items;
  }
}
