/*
 * Returns a stack to the player's inventory through the inventory's own placeItemBackInInventory,
 * passing Prediction.SERVER_ONLY.
 */
package dev.welvotra.sandwichstation.item;

import lombok.experimental.UtilityClass;

import net.minecraft.util.Prediction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

@UtilityClass
public class McInventory {

	public void placeItemBackInInventory(Player player, ItemStack stack) {
		player.getInventory().placeItemBackInInventory(stack, Prediction.SERVER_ONLY);
	}
}
