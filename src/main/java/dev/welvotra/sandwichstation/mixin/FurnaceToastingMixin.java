/*
 * Sends a furnace's check and apply steps for a toasting recipe through FurnaceToasting, so a
 * toasted sandwich keeps its composition, boosted by the toasting config. Every other recipe goes on
 * through the furnace's own steps.
 */
package dev.welvotra.sandwichstation.mixin;

import dev.welvotra.sandwichstation.station.FurnaceToasting;
import dev.welvotra.sandwichstation.station.SandwichToastingStacks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Toasts sandwiches in furnaces. */
@Mixin(AbstractFurnaceBlockEntity.class)
public abstract class FurnaceToastingMixin {

  @Inject(method = "canBurn", at = @At("HEAD"), cancellable = true)
  private static void sandwichstation$canToast(
      RecipeHolder<? extends AbstractCookingRecipe> recipe,
      SingleRecipeInput input,
      NonNullList<ItemStack> items,
      int maxStackSize,
      CallbackInfoReturnable<Boolean> callback) {
    ItemStack result = getToastedResultOrNull(recipe, input, items);
    if (result != null) {
      callback.setReturnValue(FurnaceToasting.canStoreResult(items, result, maxStackSize));
    }
  }

  @Inject(method = "burn", at = @At("HEAD"), cancellable = true)
  private static void sandwichstation$toast(
      RecipeHolder<? extends AbstractCookingRecipe> recipe,
      SingleRecipeInput input,
      NonNullList<ItemStack> items,
      int maxStackSize,
      CallbackInfoReturnable<Boolean> callback) {
    ItemStack result = getToastedResultOrNull(recipe, input, items);
    if (result != null) {
      callback.setReturnValue(FurnaceToasting.toastAndGetSuccess(items, result, maxStackSize));
    }
  }

  /**
   * @return the recipe's result when the recipe toasts the input sandwich, else null; also null when
   *     the furnace has no recipe for its input
   */
  private static ItemStack getToastedResultOrNull(
      RecipeHolder<? extends AbstractCookingRecipe> recipe,
      SingleRecipeInput input,
      NonNullList<ItemStack> items) {
    if (recipe == null) {
      return null;
    }
    ItemStack result = recipe.value().assemble(input);
    return SandwichToastingStacks.isToastingRecipe(items.get(FurnaceToasting.INPUT_SLOT), result) ? result : null;
  }
}
