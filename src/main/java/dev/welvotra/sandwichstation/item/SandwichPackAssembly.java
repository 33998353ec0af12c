package dev.welvotra.sandwichstation.item;

import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.logic.ComposedFood;
import dev.welvotra.sandwichstation.logic.PackedSandwich;
import dev.welvotra.sandwichstation.logic.SandwichTier;
import dev.welvotra.sandwichstation.station.ComposedFoodStacks;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.world.item.ItemStack;

/**
 * Combines finished sandwiches into a pack, grouping sandwiches of the same
 * tier and food into one entry.
 */
@UtilityClass
public class SandwichPackAssembly {

	private static final int MINIMUM_SANDWICHES = 2;

	/**
	 * Empty slots are skipped, but any non-empty stack that is not a sandwich tier makes the whole
	 * set unpackable. Each slot gives one sandwich, as crafting uses up one item per slot: two stacks of
	 * 3 give 2.
	 */
	public boolean isPackable(List<ItemStack> stacks) {
		int sandwiches = 0;
		for (ItemStack stack : stacks) {
			if (stack.isEmpty()) {
				continue;
			}
			if (getTierOrNull(stack) == null) {
				return false;
			}
			sandwiches++;
		}
		// A single sandwich never makes a pack; the upper bound matches the most a lot of
		// ingredients may produce.
		return sandwiches >= MINIMUM_SANDWICHES && sandwiches <= StationConfigStore.getConfig().getNutrition().getMaxServings();
	}

	public ItemStack createAndGetPackStack(List<ItemStack> stacks) {
		// Re-checked here so callers cannot build a pack from an invalid set.
		if (!isPackable(stacks)) {
			return ItemStack.EMPTY;
		}

		List<PackedSandwich> contents = new ArrayList<>();
		for (ItemStack stack : stacks) {
			if (!stack.isEmpty()) {
				addSandwich(contents, stack);
			}
		}
		return contents.isEmpty() ? ItemStack.EMPTY : ComposedFoodStacks.createAndGetPackStack(contents);
	}

	public int getPackLimit() {
		return StationConfigStore.getConfig().getNutrition().getMaxServings();
	}

	private void addSandwich(List<PackedSandwich> contents, ItemStack stack) {
		SandwichTier tier = getTierOrNull(stack);
		ComposedFood food = ComposedFoodStacks.getComposedFoodOrNull(stack);
		// Linear merge by tier and food keeps first-seen order; packs hold few entries, so the
		// scan stays short.
		for (int index = 0; index < contents.size(); index++) {
			PackedSandwich packed = contents.get(index);
			if (packed.tier() == tier && isSameFood(packed.food(), food)) {
				contents.set(index, new PackedSandwich(tier, packed.food(), packed.count() + 1));
				return;
			}
		}
		contents.add(new PackedSandwich(tier, food, 1));
	}

	private boolean isSameFood(ComposedFood left, ComposedFood right) {
		// Null foods are equal to each other, so plain sandwiches of one tier merge together.
		return left == null ? right == null : left.equals(right);
	}

	private SandwichTier getTierOrNull(ItemStack stack) {
		return ComposedFoodStacks.getSandwichTierOrNull(stack);
	}
}
