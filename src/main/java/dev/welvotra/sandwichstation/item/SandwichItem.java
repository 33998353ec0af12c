package dev.welvotra.sandwichstation.item;

import dev.welvotra.sandwichstation.advancement.SandwichAdvancements;
import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.logic.SandwichTier;
import dev.welvotra.sandwichstation.station.ComposedFoodNames;
import dev.welvotra.sandwichstation.station.ComposedFoodStacks;
import dev.welvotra.sandwichstation.station.ComposedFoodTooltip;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A sandwich of one tier. What it feeds, its name and its tooltip come from the composition it
 * carries, not from the placeholder food of its item properties.
 */
public final class SandwichItem extends Item {

	private final SandwichTier tier;

	public SandwichItem(Item.Properties properties, SandwichTier tier) {
		super(properties);
		this.tier = tier;
	}

	@Override
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		// The meal is recorded with a copy taken before eating, since eating may empty the stack.
		ItemStack eaten = stack.copyWithCount(1);
		ItemStack remainder = ComposedFoodConsumption.finishEatingAndGetRemainder(stack, level, entity);
		if (!level.isClientSide() && entity instanceof ServerPlayer player) {
			SandwichAdvancements.recordMeal(player, level, eaten, tier.isToasted());
		}
		return remainder;
	}

	@Override
	public Component getName(ItemStack stack) {
		if (!StationConfigStore.getConfig().getIntegration().isAutoNameResults()) {
			return ComposedFoodNames.createAndGetSandwichName(tier);
		}
		return ComposedFoodNames.createAndGetPackedSandwichName(
			tier, ComposedFoodStacks.getComposedFoodOrNull(stack), ComposedFoodNames.PACKED_FILLING_COUNT);
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, Consumer<Component> tooltip, TooltipFlag flag) {
		ComposedFoodTooltip.appendSandwichLines(stack, tooltip);
	}
}
