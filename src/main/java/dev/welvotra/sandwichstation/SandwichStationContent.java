package dev.welvotra.sandwichstation;

import dev.welvotra.sandwichstation.logic.SandwichTier;
import dev.welvotra.sandwichstation.menu.SandwichStationMenu;
import dev.welvotra.sandwichstation.menu.StationMenuOpener;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Stores loader-bound {@link Supplier}s for the shared sandwich station content.
 *
 * <p>The container receives content from loader-specific registration. Bound content is retrieved
 * lazily because registry handles are only safe to access after their lifecycle activates.</p>
 */
@UtilityClass
public class SandwichStationContent {

    /**
     * Bound sandwich item suppliers for each player-facing tier.
     */
    private final Map<SandwichTier, Supplier<Item>> SANDWICH_ITEMS = new EnumMap<>(SandwichTier.class);

    /**
     * Bound shared block supplier.
     */
    private Supplier<Block> stationBlockSupplier;

    /**
     * Bound shared pack item supplier.
     */
    private Supplier<Item> sandwichPackItemSupplier;

    /**
     * Bound shared menu type supplier.
     */
    private Supplier<MenuType<SandwichStationMenu>> stationMenuTypeSupplier;

    /**
     * Bound pack recipe serializer supplier.
     */
    private Supplier<RecipeSerializer<?>> packRecipeSerializerSupplier;

    /**
     * Bound block entity type shared by the plate blocks.
     */
    private Supplier<BlockEntityType<?>> plateEntityTypeSupplier;

    /** Bound loader-specific menu opener. */
    private StationMenuOpener stationMenuOpener;

    /**
     * Binds the common station block supplier.
     *
     * @param stationBlock loader-specific supplier for the shared station block
     */
    public void bindStationBlock(Supplier<Block> stationBlock) {
        // A later call replaces the earlier supplier; every getter reads whatever was bound last.
        stationBlockSupplier = stationBlock;
    }

    /**
     * Binds one tiered sandwich item supplier.
     *
     * @param tier sandwich tier represented by the supplier
     * @param sandwichItem loader-specific supplier for the tiered sandwich item
     */
    public void bindSandwichItem(SandwichTier tier, Supplier<Item> sandwichItem) {
        // EnumMap keeps one entry per tier; binding the same tier again overwrites it.
        SANDWICH_ITEMS.put(tier, sandwichItem);
    }

    /**
     * Binds the common pack item supplier.
     *
     * @param sandwichPackItem loader-specific supplier for the pack item
     */
    public void bindSandwichPackItem(Supplier<Item> sandwichPackItem) {
        sandwichPackItemSupplier = sandwichPackItem;
    }

    /**
     * Binds the shared menu type supplier.
     *
     * @param stationMenuType loader-specific supplier for the station menu type
     */
    public void bindStationMenuType(Supplier<MenuType<SandwichStationMenu>> stationMenuType) {
        stationMenuTypeSupplier = stationMenuType;
    }

    /**
     * Binds the pack-assembly recipe serializer supplier.
     *
     * @param serializer recipe serializer used when crafting a pack
     */
    public void bindPackRecipeSerializer(Supplier<RecipeSerializer<?>> serializer) {
        packRecipeSerializerSupplier = serializer;
    }

    /**
     * Binds the plate block entity type supplier.
     *
     * @param plateEntityType loader-specific supplier for the plate block entity type
     */
    public void bindPlateEntityType(Supplier<BlockEntityType<?>> plateEntityType) {
        plateEntityTypeSupplier = plateEntityType;
    }

    /** Binds loader-specific menu opening behavior. @param opener opener */
    public void bindMenuOpener(StationMenuOpener opener) { stationMenuOpener = opener; }

    /**
     * Returns the shared station block.
     *
     * @return station block
     */
    public Block getStationBlock() {
        // Throws NullPointerException if called before a loader has bound the block.
        return stationBlockSupplier.get();
    }

    /**
     * Returns a player-facing sandwich item for a tier.
     *
     * @param tier sandwich tier to resolve
     * @return matching sandwich item
     */
    public Item getSandwichItem(SandwichTier tier) {
        // Throws NullPointerException when no supplier was bound for the tier, because the map
        // returns null for it.
        return SANDWICH_ITEMS.get(tier).get();
    }

    /**
     * Returns the shared pack item.
     *
     * @return pack item
     */
    public Item getSandwichPackItem() {
        return sandwichPackItemSupplier.get();
    }

    /**
     * Returns the pack-assembly recipe serializer.
     *
     * @return pack recipe serializer
     */
    public RecipeSerializer<?> getPackRecipeSerializer() {
        return packRecipeSerializerSupplier.get();
    }

    /**
     * Returns the shared station menu type.
     *
     * @return station menu type
     */
    public MenuType<SandwichStationMenu> getStationMenuType() {
        // The unchecked cast in the wrapping supplier is applied here, so a menu type of another
        // kind surfaces only where the result is used as a SandwichStationMenu type.
        return stationMenuTypeSupplier.get();
    }

    /**
     * Returns the plate block entity type.
     *
     * @return plate block entity type
     */
    public BlockEntityType<?> getPlateEntityType() {
        return plateEntityTypeSupplier.get();
    }

    /** Returns loader-specific menu opener. @return opener */
    public StationMenuOpener getMenuOpener() { return stationMenuOpener; }

    /**
     * Narrows a registry-backed menu type without changing ownership of the registry object.
     *
     * @param registered loader registry object
     * @return typed supplier for the station menu type
     */
    @SuppressWarnings("unchecked")
    public Supplier<MenuType<SandwichStationMenu>> createAndGetMenuTypeSupplier(
            Supplier<? extends MenuType<?>> registered
    ) {
        // Keeps the original registry handle and reads it on each call, so the result follows the
        // registry object instead of copying its value.
        return () -> (MenuType<SandwichStationMenu>) registered.get();
    }
}
