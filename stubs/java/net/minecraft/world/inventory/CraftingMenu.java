// Stand-in for the game's crafting table menu: a 3x3 grid matched against the loaded crafting recipes.
// Mixins may inject at the end of slotChangedCraftingGrid, after the result is set.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Blocks;

import standin.Mixins;

public class CraftingMenu extends AbstractContainerMenu {
    public static final int RESULT_SLOT = 0;
    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
    private final ResultContainer resultSlots = new ResultContainer();
    private final ContainerLevelAccess access;
    private final Player player;

    public CraftingMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.CRAFTING, containerId);
        this.access = access;
        this.player = inventory.getPlayer();
        addSlot(new ResultSlot(craftSlots, resultSlots, 0, 124, 35));
        for (int slot = 0; slot < 9; slot++) addSlot(new Slot(craftSlots, slot, 30 + slot % 3 * 18, 17 + slot / 3 * 18));
        for (int slot = 9; slot < 36; slot++) addSlot(new Slot(inventory, slot, 8 + slot % 9 * 18, 84 + (slot / 9 - 1) * 18));
        for (int slot = 0; slot < 9; slot++) addSlot(new Slot(inventory, slot, 8 + slot * 18, 142));
    }

    /** The game's parameters; the recipe hint (null when none) only speeds up the game's lookup, so it is not read. */
    protected static void slotChangedCraftingGrid(AbstractContainerMenu menu, ServerLevel level, Player player,
            CraftingContainer craftSlots, ResultContainer resultSlots, RecipeHolder<CraftingRecipe> recipeHint) {
        CraftingInput input = craftSlots.asCraftInput();
        ItemStack result = level.getServer().getRecipeManager().getRecipeFor(CraftingRecipe.class, input, level)
                .map(recipe -> recipe.value().assemble(input)).orElse(ItemStack.EMPTY);
        // Only stores the result; the game also checks the player may use the recipe and sends the
        // new result slot to that player's client.
        resultSlots.setItem(RESULT_SLOT, result);
        Mixins.fire(CraftingMenu.class, "slotChangedCraftingGrid", "TAIL",
                menu, level, player, craftSlots, resultSlots, recipeHint);
    }

    @Override
    public void slotsChanged(Container container) {
        access.execute((level, pos) -> {
            if (level instanceof ServerLevel serverLevel) slotChangedCraftingGrid(this, serverLevel, player, craftSlots, resultSlots, null);
        });
    }

    @Override
    public boolean stillValid(Player player) { return stillValid(access, player, Blocks.CRAFTING_TABLE); }

    @Override
    public void removed(Player player) {
        super.removed(player);
        access.execute((level, pos) -> clearContainer(player, craftSlots));
    }

    /** The result goes to the inventory, hotbar first; grid and inventory stacks move to each other. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // Inventory stacks only try the grid here; when it is full the game's menu moves them
        // between main inventory and hotbar instead.
        boolean moved = index == RESULT_SLOT ? moveItemStackTo(stack, 10, 46, true)
                : index < 10 ? moveItemStackTo(stack, 10, 46, false) : moveItemStackTo(stack, 1, 10, false);
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY); else slot.setChanged();
        slot.onTake(player, original);
        return original;
    }
}
