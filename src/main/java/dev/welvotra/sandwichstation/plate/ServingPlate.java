/*
 * Base for the plate block, a carpet that holds at most one sandwich. The stack lives in a
 * PlateBlockEntity, and the SERVING property mirrors it so the model and hitbox can change without
 * reading the entity. tryUsePlate serves a held sandwich or returns the stored one to an empty
 * hand, and on the server it keeps the stack and the state in step.
 */
package dev.welvotra.sandwichstation.plate;

import dev.welvotra.sandwichstation.advancement.SandwichEvent;
import dev.welvotra.sandwichstation.logic.SandwichTier;
import dev.welvotra.sandwichstation.station.ComposedFoodStacks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Carpet-based plate block that can hold one sandwich; the serving state picks the shown model.
 */
public abstract class ServingPlate extends CarpetBlock implements EntityBlock {

  /**
   * SERVING value meaning the plate is empty. Any other value is a sandwich tier's plate serving.
   */
  static final int EMPTY = 0;

  /**
   * Allowed values are 0 to 6, so every SandwichTier's getPlateServing must fall in that range, or
   * setValue rejects it.
   */
  static final IntegerProperty SERVING = IntegerProperty.create("serving", 0, 6);

  // The empty dish, and the dish with a sandwich on top.
  static final VoxelShape DISH = Block.box(1.0, 0.0, 1.0, 15.0, 1.5, 15.0);
  /**
   * Adds the sandwich's box on top of the dish, so a served plate has a taller outline.
   */
  static final VoxelShape PLATED =
      Shapes.or(DISH, Block.box(3.5, 1.0, 4.0, 12.5, 4.5, 12.0));

  protected ServingPlate(BlockBehaviour.Properties properties) {
    super(properties);
    // New plates start empty, so the state matches a fresh block entity holding ItemStack.EMPTY.
    registerDefaultState(defaultBlockState().setValue(SERVING, EMPTY));
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    super.createBlockStateDefinition(builder);
    builder.add(SERVING);
  }

  @Override
  public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
    return new PlateBlockEntity(pos, state);
  }

  @Override
  public VoxelShape getShape(
      BlockState state,
      BlockGetter level,
      BlockPos pos,
      CollisionContext context) {
    // Picks the shape from the state alone, so it stays correct wherever the state is known,
    // including on the client.
    return state.getValue(SERVING) == EMPTY ? DISH : PLATED;
  }

  @Override
  public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
    // Needs a floor that supports its centre. Without one, the plate cannot stay placed.
    return Block.canSupportCenter(level, pos.below(), Direction.UP);
  }

  protected boolean tryUsePlate(
      BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
    // Returns false when the player may not build or no plate entity is present, so the use passes
    // through.
    if (!player.mayBuild() || !(level.getBlockEntity(pos) instanceof PlateBlockEntity plate)) {
      return false;
    }
    ItemStack held = player.getItemInHand(hand);
    if (held.isEmpty()) {
      // On the client this checks the SERVING state, and on the server the stored stack. An empty
      // hand on an empty plate does nothing.
      if (level.isClientSide() ? state.getValue(SERVING) == EMPTY : plate.getSandwich().isEmpty()) {
        return false;
      }
      if (!level.isClientSide()) {
        // The sandwich is handed over before the state is reset, so the stack and SERVING change
        // together.
        player.setItemInHand(hand, plate.takeSandwich());
        level.setBlock(pos, state.setValue(SERVING, EMPTY), Block.UPDATE_ALL);
      }
      return true;
    }
    // Only stacks that resolve to a sandwich tier can be served. Any other held item leaves the
    // use unhandled.
    SandwichTier tier = ComposedFoodStacks.getSandwichTierOrNull(held);
    if (tier == null) {
      return false;
    }
    // Only the server places the sandwich; the client just reports the use as handled.
    if (player instanceof ServerPlayer serverPlayer && plate.getSandwich().isEmpty()) {
      // Does nothing if the plate already holds a sandwich, but still returns true. In creative
      // mode the held stack is not reduced.
      plate.placeSandwich(held, player.isCreative());
      // The tier decides the SERVING value and so the model. Block.UPDATE_ALL sends the change to
      // clients.
      level.setBlock(pos, state.setValue(SERVING, tier.getPlateServing()), Block.UPDATE_ALL);
      SandwichEvent.PLATED_SANDWICH.triggerFor(serverPlayer);
    }
    return true;
  }

}
