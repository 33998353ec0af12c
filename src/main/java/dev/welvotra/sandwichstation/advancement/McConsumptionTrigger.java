/*
 * Passes a consumed sandwich stack to vanilla's consume-item criterion, so consume-item
 * advancement conditions can match sandwiches; SandwichAdvancements.recordMeal calls it for every
 * meal.
 */
package dev.welvotra.sandwichstation.advancement;

import lombok.experimental.UtilityClass;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Bridges server-side sandwich consumption into vanilla's consume item trigger.
 */
@UtilityClass
public class McConsumptionTrigger {

  public void recordConsumption(ServerPlayer player, ItemStack sandwich) {
    CriteriaTriggers.CONSUME_ITEM.trigger(player, sandwich);
  }
}
