/*
 * Builds the block entity type for plates, so every plate block passed in gets a PlateBlockEntity
 * made through its constructor.
 */
package dev.welvotra.sandwichstation.registration;

import dev.welvotra.sandwichstation.plate.PlateBlockEntity;

import java.util.Set;

import lombok.experimental.UtilityClass;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

@UtilityClass
public class PlateEntityTypes {

  public BlockEntityType<PlateBlockEntity> createAndGetType(Block... plates) {
    return new BlockEntityType<>(PlateBlockEntity::new, Set.of(plates));
  }
}
