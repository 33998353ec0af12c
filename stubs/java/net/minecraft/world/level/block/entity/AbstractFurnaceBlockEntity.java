// Stand-in for the game's furnace block entity: input 0, fuel 1, output 2; each tick cooks a loaded smelting
// recipe through its check (canBurn) and apply (burn) steps, as a lit furnace does: with the recipe found for the
// input, or null when it has none. Fuel is not modelled. Mixins may inject at both heads.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Mixins;

public abstract class AbstractFurnaceBlockEntity extends BlockEntity {
    protected final NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.EMPTY);
    private int cookingTimer;

    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ItemStack getItem(int slot) { return items.get(slot); }

    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

    public int getMaxStackSize() { return 99; }

    public static void serverTick(Level level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity furnace) {
        SingleRecipeInput input = new SingleRecipeInput(furnace.items.get(0));
        RecipeHolder<SmeltingRecipe> recipe = input.item().isEmpty() ? null
                : level.getServer().getRecipeManager().getRecipeFor(SmeltingRecipe.class, input, level).orElse(null);
        if (!canBurn(recipe, input, furnace.items, furnace.getMaxStackSize())) {
            furnace.cookingTimer = 0;
        } else if (++furnace.cookingTimer >= recipe.value().cookingTime()) {
            furnace.cookingTimer = 0;
            burn(recipe, input, furnace.items, furnace.getMaxStackSize());
        }
    }

    private static boolean canBurn(RecipeHolder<? extends AbstractCookingRecipe> recipe, SingleRecipeInput input,
            NonNullList<ItemStack> items, int maxStackSize) {
        CallbackInfoReturnable<Boolean> callback = Mixins.fireReturnable(AbstractFurnaceBlockEntity.class, "canBurn", "HEAD",
                recipe, input, items, maxStackSize);
        if (callback.isCancelled()) return callback.getReturnValue();
        if (items.get(0).isEmpty() || recipe == null) return false;
        ItemStack result = recipe.value().assemble(input);
        ItemStack output = items.get(2);
        if (result.isEmpty()) return false;
        if (output.isEmpty()) return true;
        // Room is checked for the whole result count; the game only checks that the output count
        // is below the stack limits.
        return ItemStack.isSameItemSameComponents(output, result)
                && output.getCount() + result.getCount() <= Math.min(maxStackSize, output.getMaxStackSize());
    }

    private static boolean burn(RecipeHolder<? extends AbstractCookingRecipe> recipe, SingleRecipeInput input,
            NonNullList<ItemStack> items, int maxStackSize) {
        CallbackInfoReturnable<Boolean> callback = Mixins.fireReturnable(AbstractFurnaceBlockEntity.class, "burn", "HEAD",
                recipe, input, items, maxStackSize);
        if (callback.isCancelled()) return callback.getReturnValue();
        if (!canBurn(recipe, input, items, maxStackSize)) return false;
        ItemStack result = recipe.value().assemble(input);
        if (items.get(2).isEmpty()) {
            items.set(2, result.copy());
        } else {
            items.get(2).grow(result.getCount());
        }
        // The game's burn also turns a bucket in the fuel slot into a water bucket when a wet
        // sponge dries; that is skipped here.
        items.get(0).shrink(1);
        return true;
    }
}
