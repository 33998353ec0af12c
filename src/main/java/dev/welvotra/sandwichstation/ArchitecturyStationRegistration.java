package dev.welvotra.sandwichstation;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.welvotra.sandwichstation.block.SandwichStationBlock;
import dev.welvotra.sandwichstation.item.SandwichItem;
import dev.welvotra.sandwichstation.item.SandwichPackItem;
import dev.welvotra.sandwichstation.logic.SandwichTier;
import dev.welvotra.sandwichstation.menu.SandwichStationMenu;
import dev.welvotra.sandwichstation.recipe.McPackRecipes;
import dev.welvotra.sandwichstation.station.StationProperties;
import dev.welvotra.sandwichstation.station.StationRegistryKeys;

import java.util.EnumMap;
import java.util.Map;

import lombok.experimental.UtilityClass;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;

/**
 * Registers the shared sandwich station content through Architectury's centralized registry API.
 */
@UtilityClass
public class ArchitecturyStationRegistration {

    /**
     * Architectury's namespace-scoped block registry.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(
            SandwichStation.MOD_ID,
            StationRegistryKeys.BLOCK
    );

    /**
     * Architectury's namespace-scoped item registry.
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
            SandwichStation.MOD_ID,
            StationRegistryKeys.ITEM
    );

    /**
     * Architectury's namespace-scoped menu registry.
     */
    private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(
            SandwichStation.MOD_ID,
            StationRegistryKeys.MENU
    );

    /**
     * Architectury's namespace-scoped recipe serializer registry.
     */
    private static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(
            SandwichStation.MOD_ID,
            StationRegistryKeys.RECIPE_SERIALIZER
    );

    /**
     * Registry handle for the station block.
     */
    private static final RegistrySupplier<Block> STATION_BLOCK = BLOCKS.register(
            SandwichStation.STATION_ID,
            () -> new SandwichStationBlock(StationProperties.createAndGetStationBlockProperties())
    );

    /**
     * Registry handle for the station block item.
     */
    public static final RegistrySupplier<Item> STATION_ITEM = ITEMS.register(
            SandwichStation.STATION_ID,
            () -> new BlockItem(STATION_BLOCK.get(), StationProperties.createAndGetStationItemProperties())
    );

    /**
     * Registry handles for the player-facing sandwich items keyed by their tiers.
     */
    private static final Map<SandwichTier, RegistrySupplier<Item>> SANDWICH_ITEMS =
            createAndGetSandwichItems();

    /**
     * Registry handle for the pack item.
     */
    public static final RegistrySupplier<Item> SANDWICH_PACK_ITEM = ITEMS.register(
            SandwichStation.SANDWICH_PACK_ID,
            () -> new SandwichPackItem(StationProperties.createAndGetSandwichPackItemProperties())
    );

    /**
     * Registry handle for the station menu type.
     */
    private static final RegistrySupplier<MenuType<?>> STATION_MENU = MENUS.register(
            SandwichStation.STATION_ID,
            () -> MenuRegistry.ofExtended((containerId, inventory, ignoredExtraData) ->
                    new SandwichStationMenu(containerId, inventory)
            )
    );

    /**
     * Registry handle for the pack-assembly recipe serializer.
     */
    private static final RegistrySupplier<RecipeSerializer<?>> PACK_RECIPE = RECIPE_SERIALIZERS.register(
            SandwichStation.SANDWICH_PACK_ID,
            McPackRecipes::getPackRecipeSerializer
    );

    /**
     * Binds registered content and then activates Architectury's deferred registries.
     *
     * <p>The content binding happens before {@link DeferredRegister#register()} because
     * Architectury creates concrete content only when the registration lifecycle activates.</p>
     */
    public void registerContent() {
        // Binding only stores the registry handles, so it can precede activation; nothing here
        // calls get() on them yet.
        SandwichStationContent.bindStationBlock(STATION_BLOCK);
        // Passes each tier's handle under its own tier, so the common map ends up keyed exactly
        // like SANDWICH_ITEMS.
        SANDWICH_ITEMS.forEach(SandwichStationContent::bindSandwichItem);
        SandwichStationContent.bindSandwichPackItem(SANDWICH_PACK_ITEM);
        // The menu handle is typed MenuType<?>, so it is wrapped in a narrowing supplier; the cast
        // happens only when the supplier is read.
        SandwichStationContent.bindStationMenuType(
                SandwichStationContent.createAndGetMenuTypeSupplier(STATION_MENU)
        );
        SandwichStationContent.bindPackRecipeSerializer(PACK_RECIPE);
        // The extra-data writer is empty because the station menu factory ignores its extra data
        // and builds the menu from the container id and inventory alone.
        SandwichStationContent.bindMenuOpener(
                (player, provider) -> MenuRegistry.openExtendedMenu(
                        player,
                        provider,
                        ignoredExtraData -> {
                        }
                )
        );

        // Activation comes after all register(...) calls in the static fields; an entry added to a
        // registry after its register() would not go through this lifecycle.
        BLOCKS.register();
        // Item suppliers call STATION_BLOCK.get(), so the item registry is activated after the
        // block registry.
        ITEMS.register();
        MENUS.register();
        RECIPE_SERIALIZERS.register();
    }

    /**
     * Provides Architectury-managed candidates for tab insertion after registry activation.
     *
     * @return registered player-facing items managed by Architectury
     */
    public Item[] createAndGetFoodTabItems() {
        // Calls get() on each handle, so this must run only after registerContent has activated
        // ITEMS; the order here is the order the items appear in the tab.
        return new Item[]{
                SANDWICH_ITEMS.get(SandwichTier.HUMBLE).get(),
                SANDWICH_ITEMS.get(SandwichTier.REGULAR).get(),
                SANDWICH_ITEMS.get(SandwichTier.DECENT).get(),
                SANDWICH_ITEMS.get(SandwichTier.TOASTED_HUMBLE).get(),
                SANDWICH_ITEMS.get(SandwichTier.TOASTED_REGULAR).get(),
                SANDWICH_ITEMS.get(SandwichTier.TOASTED_DECENT).get(),
                SANDWICH_PACK_ITEM.get()
        };
    }

    /**
     * Runs during static initialisation, after ITEMS and STATION_BLOCK are set, because field
     * initialisers run top to bottom; moving SANDWICH_ITEMS above ITEMS would fail with a null
     * ITEMS.
     */
    private Map<SandwichTier, RegistrySupplier<Item>> createAndGetSandwichItems() {
        Map<SandwichTier, RegistrySupplier<Item>> items = new EnumMap<>(SandwichTier.class);
        for (SandwichTier tier : SandwichTier.values()) {
            // Registers one item per tier value, so adding a tier adds an item under that tier's
            // item id with no other change here.
            items.put(tier, ITEMS.register(
                    tier.getItemId(),
                    () -> new SandwichItem(StationProperties.createAndGetSandwichItemProperties(tier), tier)
            ));
        }
        return items;
    }
}
