/*
 * Block entity that stores the one sandwich on a plate and marks itself changed on every change,
 * so the game knows it has to be saved. placeSandwich, takeSandwich and dropSandwich are the only
 * public ways to change it. The plate block keeps its SERVING state matched to this stack.
 */
package dev.welvotra.sandwichstation.plate;

import dev.welvotra.sandwichstation.SandwichStationContent;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the sandwich served on a plate block.
 */
public abstract class StoredPlate extends BlockEntity {

  /**
   * Key under which the stored stack is meant to be saved.
   */
  public static final String SANDWICH_KEY = "Sandwich";

  @Getter
  @Setter(AccessLevel.PROTECTED)
  private ItemStack sandwich = ItemStack.EMPTY;

  protected StoredPlate(BlockPos pos, BlockState state) {
    super(SandwichStationContent.getPlateEntityType(), pos, state);
  }

  public void placeSandwich(ItemStack held, boolean creative) {
    // The copy is cut to one item, so the plate never stores more than a single sandwich, whatever
    // the size of the held stack.
    sandwich = held.copy();
    sandwich.setCount(1);
    if (!creative) {
      held.shrink(1);
    }
    setChanged();
  }

  public ItemStack takeSandwich() {
    // Ownership of the stack passes to the caller, and the plate is left holding ItemStack.EMPTY.
    ItemStack result = sandwich;
    sandwich = ItemStack.EMPTY;
    setChanged();
    return result;
  }

  public void dropSandwich() {
    // Drops only on the server, only when a level is set and only when a sandwich is stored, and
    // it empties the plate as it does so.
    if (level != null && !level.isClientSide() && !sandwich.isEmpty()) {
      Block.popResource(level, getBlockPos(), takeSandwich());
    }
  }
}
