/*
 * Builds the station menu over a ten-slot input container and a one-slot result container,
 * followed by the player's inventory and hotbar. Every input change calls updateResult, which on
 * the server rebuilds the result stack from the current config. The client copy, built with the
 * null level access, never computes a result and relies on the server's synced slot. The result
 * slot receives this menu, and spendIngredientsAfterCraft consumes one base item and one of each
 * valid ingredient. Closing the menu hands the inputs back to the player.
 */
package dev.welvotra.sandwichstation.menu;

import dev.welvotra.sandwichstation.SandwichStationContent;
import dev.welvotra.sandwichstation.block.SandwichStationBlock;
import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.station.StationComposer;
import dev.welvotra.sandwichstation.station.StationRules;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public final class SandwichStationMenu extends AbstractContainerMenu {
    private final StationInputContainer inputContainer;
    private final Container resultContainer;
    private final ContainerLevelAccess access;

    /**
     * Client-side constructor: the null access makes level-bound work, such as updateResult and
     * the clear on close, do nothing.
     */
    public SandwichStationMenu(final int containerId, final Inventory playerInventory) {
        this(containerId, playerInventory, ContainerLevelAccess.NULL);
    }

    public SandwichStationMenu(
            final int containerId,
            final Inventory playerInventory,
            final ContainerLevelAccess access
    ) {
        super(SandwichStationContent.getStationMenuType(), containerId);

        inputContainer = new StationInputContainer();
        resultContainer = new SimpleContainer(1);
        this.access = access;

        addStationSlots();
        addPlayerSlots(playerInventory);
        // Registered after every slot exists, so no result is recomputed on a half-built menu.
        inputContainer.setChangeListener(this::updateResult);
    }

    /**
     * Valid while the block at the menu's position is any station, plain or wood, and the player is
     * near it.
     */
    @Override
    public boolean stillValid(final Player player) {
        // With the null access, evaluate yields the default, which is the plain station block.
        final Block block = access.evaluate(
                (level, pos) -> level.getBlockState(pos).getBlock(),
                SandwichStationContent.getStationBlock()
        );
        // Any other block is checked against the plain station block, so the menu closes once the
        // station is gone.
        return stillValid(
                access,
                player,
                block instanceof SandwichStationBlock ? block : SandwichStationContent.getStationBlock()
        );
    }

    @Override
    public void removed(final Player player) {
        super.removed(player);
        // Runs only with a real level access, so the server returns the inputs to the player and
        // the client does nothing.
        access.execute((level, pos) -> clearContainer(player, inputContainer));
    }

    @Override
    public ItemStack quickMoveStack(final Player player, final int index) {
        final Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;

        final ItemStack stack = slot.getItem();
        final ItemStack original = stack.copy();

        // If nothing could move, returning empty ends the shift-click.
        if (!moveQuickMovedStack(index, stack)) return ItemStack.EMPTY;

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        // Guards against reporting a move when the count did not change.
        if (stack.getCount() == original.getCount()) return ItemStack.EMPTY;

        // The moved stack may be emptied by now, so onTake gets the copy that still holds it.
        slot.onTake(player, original);
        return original;
    }

    public boolean hasBaseItem() {
        return !inputContainer.getItem(StationMenuConstants.BASE_SLOT_INDEX).isEmpty();
    }

    public boolean hasIngredientItem(final int ingredientIndex) {
        return !inputContainer.getItem(
                StationMenuConstants.FIRST_INGREDIENT_SLOT_INDEX + ingredientIndex
        ).isEmpty();
    }

    /**
     * Takes one base item and one item from each ingredient slot holding a valid ingredient; empty
     * or invalid slots are left alone. The sound, at volume 0.7 and pitch 1.6, plays only when the
     * config enables it.
     */
    public void spendIngredientsAfterCraft(final Player player) {
        inputContainer.removeItem(StationMenuConstants.BASE_SLOT_INDEX, 1);

        for (int i = 0; i < StationMenuConstants.INGREDIENT_SLOT_COUNT; i++) {
            final int slotIndex = StationMenuConstants.FIRST_INGREDIENT_SLOT_INDEX + i;
            if (StationRules.isValidIngredient(inputContainer.getItem(slotIndex), StationConfigStore.getConfig())) {
                inputContainer.removeItem(slotIndex, 1);
            }
        }

        if (StationConfigStore.getConfig().getIntegration().isPlayCraftSound()) {
            player.playSound(SoundEvents.ITEM_PICKUP, 0.7f, 1.6f);
        }
    }

    /**
     * Result slot 10 goes to player slots 11 to 46, filled from the end so the hotbar is tried
     * first. Player slots go to slots 0 to 9, where each slot's mayPlace decides what it accepts.
     * Base and ingredient slots go back to the player from the front.
     */
    private boolean moveQuickMovedStack(final int index, final ItemStack stack) {
        final int playerSlotEnd = slots.size();

        if (index == StationMenuConstants.RESULT_SLOT_INDEX) {
            return moveItemStackTo(
                    stack,
                    StationMenuConstants.FIRST_PLAYER_SLOT_INDEX,
                    playerSlotEnd,
                    true
            );
        }

        if (index >= StationMenuConstants.FIRST_PLAYER_SLOT_INDEX) {
            return moveItemStackTo(
                    stack,
                    StationMenuConstants.BASE_SLOT_INDEX,
                    StationMenuConstants.RESULT_SLOT_INDEX,
                    false
            );
        }

        return moveItemStackTo(
                stack,
                StationMenuConstants.FIRST_PLAYER_SLOT_INDEX,
                playerSlotEnd,
                false
        );
    }

    /**
     * Skipped on the client, so only the server writes the result slot; the result is rebuilt from
     * scratch on each input change.
     */
    private void updateResult() {
        access.execute((level, pos) -> {
            if (level.isClientSide()) return;

            resultContainer.setItem(
                    0,
                    StationComposer.createAndGetResultStack(
                            inputContainer,
                            StationConfigStore.getConfig()
                    )
            );
        });
    }

    private void addStationSlots() {
        addSlot(new StationBaseSlot(
                inputContainer,
                StationMenuConstants.BASE_SLOT_INDEX,
                StationMenuConstants.BASE_SLOT_X,
                StationMenuConstants.BASE_SLOT_Y
        ));

        // Lays out nine slots in three columns; ingredient i=4 lands in column 1, row 1, at x=80,
        // y=48. The last argument keeps the 0-based ingredient position that is used for
        // unlocking.
        for (int i = 0; i < StationMenuConstants.INGREDIENT_SLOT_COUNT; i++) {
            final int column = i % StationMenuConstants.INGREDIENT_COLUMN_COUNT;
            final int row = i / StationMenuConstants.INGREDIENT_COLUMN_COUNT;

            addSlot(new StationIngredientSlot(
                    inputContainer,
                    StationMenuConstants.FIRST_INGREDIENT_SLOT_INDEX + i,
                    StationMenuConstants.INGREDIENT_GRID_X + column * StationMenuConstants.SLOT_SIZE,
                    StationMenuConstants.INGREDIENT_GRID_Y + row * StationMenuConstants.SLOT_SIZE,
                    i
            ));
        }

        // Index 0 in the one-slot result container, but menu slot 10, because it is added after
        // the ten input slots.
        addSlot(new StationResultSlot(
                this,
                resultContainer,
                0,
                StationMenuConstants.RESULT_SLOT_X,
                StationMenuConstants.RESULT_SLOT_Y
        ));
    }

    private void addPlayerSlots(final Inventory playerInventory) {
        // The main inventory uses container indices 9 to 35, after the nine hotbar indices; i=26
        // gives index 35 at column 8, row 2, x=152, y=140.
        for (int i = 0; i < StationMenuConstants.PLAYER_INVENTORY_SLOT_COUNT; i++) {
            final int column = i % 9;
            final int row = i / 9;

            addSlot(new Slot(
                    playerInventory,
                    i + StationMenuConstants.PLAYER_HOTBAR_SLOT_COUNT,
                    StationMenuConstants.PLAYER_INVENTORY_X + column * StationMenuConstants.SLOT_SIZE,
                    StationMenuConstants.PLAYER_INVENTORY_Y + row * StationMenuConstants.SLOT_SIZE
            ));
        }

        // Hotbar indices 0 to 8 form one row at the fixed hotbar y and become menu slots 38 to 46.
        for (int i = 0; i < StationMenuConstants.PLAYER_HOTBAR_SLOT_COUNT; i++) {
            addSlot(new Slot(
                    playerInventory,
                    i,
                    StationMenuConstants.PLAYER_INVENTORY_X + i * StationMenuConstants.SLOT_SIZE,
                    StationMenuConstants.PLAYER_HOTBAR_Y
            ));
        }
    }
}
