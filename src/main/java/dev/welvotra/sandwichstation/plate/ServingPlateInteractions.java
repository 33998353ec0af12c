/*
 * Routes the game's plate interactions into ServingPlate.tryUsePlate: a right-click with or without
 * an item serves or takes back the sandwich, and removing the plate block drops what it holds.
 */
package dev.welvotra.sandwichstation.plate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The plate's use and removal hooks.
 */
public abstract class ServingPlateInteractions extends ServingPlate {

  protected ServingPlateInteractions(BlockBehaviour.Properties properties) {
    super(properties);
  }

  /**
   * An unhandled use is tried again without the item, as the game does, which takes the sandwich
   * back only when the hand is empty.
   */
  @Override
  protected InteractionResult useItemOn(
      ItemStack stack,
      BlockState state,
      Level level,
      BlockPos pos,
      Player player,
      InteractionHand hand,
      BlockHitResult hit) {
    return tryUsePlate(state, level, pos, player, hand)
        ? InteractionResult.SUCCESS
        : InteractionResult.TRY_WITH_EMPTY_HAND;
  }

  @Override
  protected InteractionResult useWithoutItem(
      BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
    return tryUsePlate(state, level, pos, player, InteractionHand.MAIN_HAND)
        ? InteractionResult.SUCCESS
        : InteractionResult.PASS;
  }

  /**
   * A change of the SERVING state keeps the block, so only a real removal drops the sandwich.
   */
  @Override
  protected void onRemove(
      BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
    if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof PlateBlockEntity plate) {
      plate.dropSandwich();
    }
    super.onRemove(state, level, pos, newState, movedByPiston);
  }
}
