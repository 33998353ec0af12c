/*
 * The concrete plate block. Serving behaviour comes from its superclasses, and this class supplies
 * the codec the block needs.
 */
package dev.welvotra.sandwichstation.plate;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A plate you set a finished sandwich on: right-click with a sandwich to serve, empty-handed to
 * take it back.
 */
public final class PlateBlock extends ServingPlateInteractions {

  /**
   * simpleCodec rebuilds the block from its properties alone, which works because the constructor
   * takes nothing else.
   */
  public static final MapCodec<PlateBlock> CODEC = simpleCodec(PlateBlock::new);

  public PlateBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  public MapCodec<PlateBlock> codec() {
    return CODEC;
  }

}
