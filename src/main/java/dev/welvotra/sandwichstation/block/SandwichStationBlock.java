/*
 * The station block, one class for the plain station and every wood variant. Right-clicking it on the
 * server opens the station menu and records the opened_station event for the player.
 */
package dev.welvotra.sandwichstation.block;

import com.mojang.serialization.MapCodec;

import dev.welvotra.sandwichstation.advancement.SandwichEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A sandwich station: right-click to compose sandwiches from a base and its filling.
 */
public final class SandwichStationBlock extends Block {

  /**
   * simpleCodec rebuilds the block from its properties alone, which works because the constructor
   * takes nothing else.
   */
  public static final MapCodec<SandwichStationBlock> CODEC = simpleCodec(SandwichStationBlock::new);

  public SandwichStationBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  public MapCodec<SandwichStationBlock> codec() {
    return CODEC;
  }

  @Override
  protected InteractionResult useWithoutItem(
      BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
    StationBlockInteraction.openStationMenu(level, pos, player);
    if (player instanceof ServerPlayer serverPlayer) {
      SandwichEvent.OPENED_STATION.triggerFor(serverPlayer);
    }
    return InteractionResult.SUCCESS;
  }
}
