/*
 * Unpacks a pack item on the server. One pack is removed from the held stack, each packed entry is
 * rebuilt as sandwich stacks and handed to the player, and a pickup sound may play.
 */
package dev.welvotra.sandwichstation.item;

import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.logic.PackedSandwich;
import dev.welvotra.sandwichstation.station.ComposedFoodStacks;

import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@UtilityClass
public class SandwichPackOpening {

	private static final int STACK_LIMIT = 64;

	/**
	 * Empties the pack into the inventory in stacks of at most 64. The client
	 * only reports success; the server does the actual work.
	 */
	public boolean openPack(Level level, Player player, ItemStack stack) {
		List<PackedSandwich> contents = ComposedFoodStacks.getPackContents(stack);
		// A stack with no contents is refused and left untouched.
		if (contents.isEmpty()) {
			return false;
		}
		if (level.isClientSide()) {
			return true;
		}

		// Only one pack is used, even when the stack holds several.
		stack.shrink(1);
		for (PackedSandwich packed : contents) {
			handOverSandwiches(player, packed);
		}

		if (StationConfigStore.getConfig().getIntegration().isPlayCraftSound()) {
			player.playSound(SoundEvents.ITEM_PICKUP, 0.7F, 1.2F);
		}
		return true;
	}

	private void handOverSandwiches(Player player, PackedSandwich packed) {
		// Splits each entry into batches of at most 64: for example, a count of 150 gives stacks
		// of 64, 64 and 22.
		for (int remaining = packed.count(); remaining > 0; ) {
			int batch = Math.min(remaining, STACK_LIMIT);
			McInventory.placeItemBackInInventory(
				player,
				ComposedFoodStacks.createAndGetSandwichStack(packed.tier(), packed.food(), batch)
			);
			remaining -= batch;
		}
	}
}
