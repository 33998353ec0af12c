/*
 * Turns a plain sandwich station result into a wood-specific one. isPlainStation spots the base
 * station with default data. selectFinish picks the station registered for the single plank type
 * among the ingredients, found by item id.
 */
package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.SandwichStationContent;
import dev.welvotra.sandwichstation.block.SandwichStationBlock;

import java.util.List;
import java.util.function.IntFunction;

import lombok.experimental.UtilityClass;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

@UtilityClass
public class StationWood {

  public final List<String> VARIANTS = List.of(
      "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "bamboo",
      "crimson", "warped", "pale_oak", "poplar");

  public String getStationId(String wood) {
    return wood + "_sandwich_station";
  }

  public boolean isPlainStation(ItemStack result) {
    // Rejects anything that is not a station block item before comparing it with the base station.
    if (!(result.getItem() instanceof BlockItem blockItem)
        || !(blockItem.getBlock() instanceof SandwichStationBlock)) {
      return false;
    }
    var base = SandwichStationContent.getStationBlock().asItem();
    // The data must equal that of a fresh base stack, so a station carrying any extra data is not
    // plain.
    return result.is(base) && McStackData.isSameItemAndData(result, new ItemStack(base));
  }

  public ItemStack selectFinish(
      ItemStack result, int size, IntFunction<ItemStack> ingredientAt) {
    Item plank = null;
    for (var slot = 0; slot < size; slot++) {
      var ingredient = ingredientAt.apply(slot);
      if (ingredient.is(ItemTags.PLANKS)) {
        // Mixed plank types keep the original result, while repeats of the same plank are allowed.
        if (plank != null && plank != ingredient.getItem()) {
          return result;
        }
        plank = ingredient.getItem();
      }
    }
    if (plank != null) {
      var plankId = McIdentifiers.getItemId(plank);
      for (var wood : VARIANTS) {
        // For example, birch planks have the id minecraft:birch_planks, which matches the variant
        // birch and looks up sandwichstation:birch_sandwich_station with the result's count.
        if (plankId.equals("minecraft:" + wood + "_planks")) {
          var station = McIdentifiers.findItemByIdOrNull("sandwichstation:" + getStationId(wood));
          if (station != null) {
            return new ItemStack(station, result.getCount());
          }
        }
      }
    }
    // Reached when there are no planks, an unlisted plank, or no item registered under the station
    // id.
    return result;
  }
}
