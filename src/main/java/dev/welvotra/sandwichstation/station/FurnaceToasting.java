/*
 * Checks whether a furnace-style slot list can take one cooking result and then applies it. It
 * uses the sandwich-aware result, so toasted sandwiches keep and update their data.
 */
package dev.welvotra.sandwichstation.station;

import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.world.item.ItemStack;

@UtilityClass
public class FurnaceToasting {

  public final int INPUT_SLOT = 0;
  private final int OUTPUT_SLOT = 2;

  public boolean canStoreResult(List<ItemStack> items, ItemStack recipeResult, int stackLimit) {
    var result = SandwichToastingStacks.createAndGetCookingResult(items.get(INPUT_SLOT), recipeResult);
    var output = items.get(OUTPUT_SLOT);
    // Capacity is capped by both the container limit and the result's own stack size. For example,
    // a limit of 64 with a max stack of 16 gives 16.
    var capacity = Math.min(stackLimit, result.getMaxStackSize());
    if (output.isEmpty()) {
      return result.getCount() <= capacity;
    }
    return McStackData.isSameItemAndData(output, result)
        && output.getCount() + result.getCount() <= Math.min(capacity, output.getMaxStackSize());
  }

  public boolean toastAndGetSuccess(List<ItemStack> items, ItemStack recipeResult, int stackLimit) {
    // The result is worked out again below because the check does not return it. The input shrinks
    // by one only when this check passes.
    if (!canStoreResult(items, recipeResult, stackLimit)) {
      return false;
    }
    var input = items.get(INPUT_SLOT);
    var result = SandwichToastingStacks.createAndGetCookingResult(input, recipeResult);
    var output = items.get(OUTPUT_SLOT);
    if (output.isEmpty()) {
      items.set(OUTPUT_SLOT, result);
    } else {
      output.grow(result.getCount());
    }
    input.shrink(1);
    return true;
  }
}
