package dev.welvotra.sandwichstation.item;

import dev.welvotra.sandwichstation.logic.ComposedFood;
import dev.welvotra.sandwichstation.station.ComposedFoodEating;
import dev.welvotra.sandwichstation.station.ComposedFoodStacks;

import lombok.experimental.UtilityClass;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@UtilityClass
public class ComposedFoodConsumption {

	/**
	 * Applies the stack's composed food, if it carries one, and returns the
	 * same stack with one item removed.
	 */
	public ItemStack finishEatingAndGetRemainder(ItemStack stack, Level level, LivingEntity entity) {
		// A plain stack with no composed food still gets consumed, just without the extra effects.
		ComposedFood food = ComposedFoodStacks.getComposedFoodOrNull(stack);
		if (food != null) {
			ComposedFoodEating.applyComposedFood(food, level, entity);
		}

		// The same stack is returned shrunk in place; an empty result means the last item was
		// eaten.
		stack.shrink(1);
		return stack;
	}
}
