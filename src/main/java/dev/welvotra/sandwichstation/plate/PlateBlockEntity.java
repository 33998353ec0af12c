/*
 * The plate's block entity: saves the served sandwich under StoredPlate.SANDWICH_KEY and reads it
 * back when the plate is loaded.
 */
package dev.welvotra.sandwichstation.plate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Holds and saves the sandwich served on a plate.
 */
public final class PlateBlockEntity extends StoredPlate {

  public PlateBlockEntity(BlockPos pos, BlockState state) {
    super(pos, state);
  }

  @Override
  protected void saveAdditional(ValueOutput output) {
    super.saveAdditional(output);
    // An empty plate writes no key, and reads back as empty.
    if (!getSandwich().isEmpty()) {
      output.store(SANDWICH_KEY, ItemStack.CODEC, getSandwich());
    }
  }

  @Override
  protected void loadAdditional(ValueInput input) {
    super.loadAdditional(input);
    setSandwich(input.read(SANDWICH_KEY, ItemStack.CODEC).orElse(ItemStack.EMPTY));
  }
}
