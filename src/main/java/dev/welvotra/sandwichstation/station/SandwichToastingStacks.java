/*
 * Recognises recipes that turn an untoasted sandwich into its toasted tier and builds that result
 * from the input stack. It rewrites the stored composition using the configured toasting settings.
 * Any other recipe result passes through unchanged.
 */
package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.SandwichStation;
import dev.welvotra.sandwichstation.SandwichStationContent;
import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.logic.ComposedFood;
import dev.welvotra.sandwichstation.logic.ComposedFoodCodec;
import dev.welvotra.sandwichstation.logic.SandwichTier;
import dev.welvotra.sandwichstation.logic.SandwichToasting;

import lombok.experimental.UtilityClass;

import net.minecraft.world.item.ItemStack;

@UtilityClass
public class SandwichToastingStacks {

  public boolean isToastingRecipe(ItemStack input, ItemStack result) {
    // Only single-item results count, so a recipe that yields two items is never treated as
    // toasting.
    if (input.isEmpty() || result.isEmpty() || result.getCount() != 1) {
      return false;
    }
    for (var tier : SandwichTier.values()) {
      // The first untoasted tier whose item matches decides the answer, and the result must be
      // that tier's toasted item.
      if (!tier.isToasted() && input.is(SandwichStationContent.getSandwichItem(tier))) {
        return result.is(SandwichStationContent.getSandwichItem(tier.getToastedTier()));
      }
    }
    return false;
  }

  public ItemStack createAndGetCookingResult(ItemStack input, ItemStack recipeResult) {
    if (!isToastingRecipe(input, recipeResult)) {
      // Returns the recipe's own stack, not a copy.
      return recipeResult;
    }
    var toasted = McStackData.createAndGetCopyWithItem(input, recipeResult.getItem());
    ComposedFood food = ComposedFoodStacks.getComposedFoodOrNull(input);
    if (food != null) {
      McStackData.setData(
          toasted,
          SandwichStation.COMPOSITION_TAG_KEY,
          ComposedFoodCodec.createAndGetJson(
              SandwichToasting.createAndGetToastedFood(
                  food, StationConfigStore.getConfig().getToasting())));
    }
    return toasted;
  }
}
