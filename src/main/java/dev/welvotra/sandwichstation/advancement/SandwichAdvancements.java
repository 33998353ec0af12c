/*
 * Turns station crafts, pack crafts and meals into SandwichEvent triggers, and passes meals to the
 * vanilla consume-item trigger as well. Each record method first drops non-server players or
 * unrelated stacks. It then reads the ComposedFood or the pack contents from the stack through
 * ComposedFoodStacks and fires every event whose condition holds, so one action can fire several
 * events. Calls share no state beyond the fixed campfire radius.
 */
package dev.welvotra.sandwichstation.advancement;

import dev.welvotra.sandwichstation.SandwichStationContent;
import dev.welvotra.sandwichstation.logic.ComposedFood;
import dev.welvotra.sandwichstation.logic.FoodQuality;
import dev.welvotra.sandwichstation.logic.PackedSandwich;
import dev.welvotra.sandwichstation.station.ComposedFoodStacks;
import dev.welvotra.sandwichstation.station.McIdentifiers;

import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;

/**
 * Records sandwich station crafts, pack crafts and meals as advancement events.
 */
@UtilityClass
public class SandwichAdvancements {
  /**
   * Radius in blocks around the eater. It sets both the bounds of the search cube and the
   * spherical distance limit.
   */
  private final int CAMPFIRE_RADIUS = 4;

  public void recordStationCraft(Player player, ItemStack result) {
    if (!(player instanceof ServerPlayer serverPlayer)) return;
    ComposedFood food = ComposedFoodStacks.getComposedFoodOrNull(result);
    // A pack is judged by the food of its first packed entry, replacing whatever
    // getComposedFoodOrNull returned; an empty pack gives null and fires nothing.
    if (result.is(SandwichStationContent.getSandwichPackItem())) {
      List<PackedSandwich> batch = ComposedFoodStacks.getPackContents(result);
      food = batch.isEmpty() ? null : batch.get(0).food();
    }
    if (food == null) return;
    SandwichEvent.MADE_SANDWICH.triggerFor(serverPlayer);
    // The varied and gourmet thresholds are checked separately, so food that meets both fires both
    // events.
    if (food.diversityScore() >= FoodQuality.VARIED.getMinimumScore())
      SandwichEvent.MADE_VARIED.triggerFor(serverPlayer);
    if (food.diversityScore() >= FoodQuality.GOURMET.getMinimumScore())
      SandwichEvent.MADE_GOURMET.triggerFor(serverPlayer);
    if (food.baseId().equals("minecraft:cookie") && food.ingredientIds().contains("minecraft:sweet_berries"))
      SandwichEvent.MADE_SWEET_SANDWICH.triggerFor(serverPlayer);
    // Needs a nonzero fish-caught statistic and at least one ingredient id that resolves to an
    // item in the fishes tag; ids that resolve to no item are skipped.
    if (serverPlayer.getStats().getValue(Stats.CUSTOM.get(Stats.FISH_CAUGHT)) > 0 &&
        food.ingredientIds().stream().map(McIdentifiers::findItemByIdOrNull).anyMatch(item -> item != null && item.getDefaultInstance().is(ItemTags.FISHES)))
      SandwichEvent.MADE_FISH_SANDWICH_AFTER_FISHING.triggerFor(serverPlayer);
  }

  /**
   * Fires only for server players crafting a sandwich pack in a crafting-table menu.
   */
  public void recordPackCraft(Player player, ItemStack result) {
    if (!(player instanceof ServerPlayer serverPlayer) || !(player.containerMenu instanceof CraftingMenu) || !result.is(SandwichStationContent.getSandwichPackItem()))
      return;
    List<PackedSandwich> contents = ComposedFoodStacks.getPackContents(result);
    // The total sandwich count across all entries must reach 2; a pack holding one entry of count
    // 1 fires nothing.
    if (contents.stream().mapToInt(PackedSandwich::count).sum() < 2) return;
    SandwichEvent.PACKED_SANDWICHES.triggerFor(serverPlayer);
    // The mixed event needs at least one toasted entry and at least one untoasted entry.
    if (contents.stream().anyMatch(entry -> entry.tier().isToasted()) && contents.stream().anyMatch(entry -> !entry.tier().isToasted()))
      SandwichEvent.PACKED_MIXED.triggerFor(serverPlayer);
  }

  public void recordMeal(ServerPlayer player, Level level, ItemStack sandwich, boolean toasted) {
    McConsumptionTrigger.recordConsumption(player, sandwich);
    if (!toasted) return;
    BlockPos center = player.blockPosition();
    // Scans the 9x9x9 cube from -4 to +4 on each axis and keeps only positions with squared
    // distance at most 16: an offset of (4,0,0) counts, while (3,3,0) at 18 does not. It returns
    // at the first lit campfire, so the event fires once per meal.
    for (BlockPos pos : BlockPos.betweenClosed(center.offset(-CAMPFIRE_RADIUS, -CAMPFIRE_RADIUS, -CAMPFIRE_RADIUS),
        center.offset(CAMPFIRE_RADIUS, CAMPFIRE_RADIUS, CAMPFIRE_RADIUS)))
      if (pos.distSqr(center) <= CAMPFIRE_RADIUS * CAMPFIRE_RADIUS && CampfireBlock.isLitCampfire(level.getBlockState(pos))) {
        SandwichEvent.ATE_BY_CAMPFIRE.triggerFor(player);
        return;
      }
  }
}
