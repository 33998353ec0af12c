/*
 * Item for a pack of sandwiches whose behaviour comes from the pack contents stored on the stack
 * and read through ComposedFoodStacks. The name and tooltip are built from those contents, using
 * the pack hands them out through SandwichPackOpening, and crafting one records an advancement
 * event.
 */
package dev.welvotra.sandwichstation.item;

import dev.welvotra.sandwichstation.advancement.SandwichAdvancements;
import dev.welvotra.sandwichstation.station.ComposedFoodNames;
import dev.welvotra.sandwichstation.station.ComposedFoodStacks;
import dev.welvotra.sandwichstation.station.ComposedFoodTooltip;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A pack of sandwiches: using it hands them out, its name carries the count and its tooltip the
 * contents.
 */
public final class SandwichPackItem extends Item {

	public SandwichPackItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// A pack without contents passes, so nothing is used up.
		return SandwichPackOpening.openPack(level, player, player.getItemInHand(hand))
			? InteractionResult.SUCCESS
			: InteractionResult.PASS;
	}

	@Override
	public Component getName(ItemStack stack) {
		// The contents go straight to the name builder. In PackJobsTest, a pack without contents
		// reads "Sandwich Pack" and one holding two sandwiches reads "Sandwich Pack (2)".
		return ComposedFoodNames.createAndGetPackName(ComposedFoodStacks.getPackContents(stack));
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, Consumer<Component> tooltip, TooltipFlag flag) {
		ComposedFoodTooltip.appendPackLines(stack, tooltip);
	}

	@Override
	public void onCraftedBy(ItemStack stack, Player player) {
		// Runs when a crafted pack is taken from the result. In PackJobsTest this leads to the
		// packed_sandwiches and packed_mixed awards.
		SandwichAdvancements.recordPackCraft(player, stack);
	}
}
