/*
 * After a crafting grid's result is set, turns a plain station result into the station of the one
 * kind of listed planks it was crafted from.
 */
package dev.welvotra.sandwichstation.mixin;

import dev.welvotra.sandwichstation.station.StationWood;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Picks the wood station for a crafted station. */
@Mixin(CraftingMenu.class)
public abstract class StationWoodCraftingMixin {

  @Inject(method = "slotChangedCraftingGrid", at = @At("TAIL"))
  private static void sandwichstation$selectWoodStation(
      AbstractContainerMenu menu,
      ServerLevel level,
      Player player,
      CraftingContainer craftSlots,
      ResultContainer resultSlots,
      RecipeHolder<CraftingRecipe> recipeHint,
      CallbackInfo callback) {
    ItemStack result = resultSlots.getItem(0);
    if (StationWood.isPlainStation(result)) {
      CraftingInput input = craftSlots.asCraftInput();
      resultSlots.setItem(0, StationWood.selectFinish(result, input.size(), input::getItem));
    }
  }
}
