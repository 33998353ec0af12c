// Stand-in for the game's consume-item trigger: its conditions may name the items that count.
package net.minecraft.advancements.triggers;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ConsumeItemTrigger implements CriterionTrigger<Object> {
    public void trigger(ServerPlayer player, ItemStack stack) {
        String itemId = String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        fire(player, conditions -> {
            JsonObject item = conditions.getAsJsonObject("item");
            // Tags and other predicate fields go unchecked here, unlike the game's item predicate.
            return item == null || !item.has("items") || item.get("items").toString().contains('"' + itemId + '"');
        });
    }
}
