/*
 * In-game tests for packing sandwiches in a crafting grid and for using packs. Each craft places a
 * new crafting table at its own x position, puts stacks into the grid and reads the result slot.
 * The tests then take the result to trigger awards, and close the menu so the next test starts
 * with no container open. One fabric game is shared by all tests, and the serving limit they
 * change is put back in finally.
 */
package dev.welvotra.sandwichstation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.logic.PackedSandwich;
import dev.welvotra.sandwichstation.logic.SandwichTier;
import dev.welvotra.sandwichstation.station.ComposedFoodStacks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class PackJobsTest {
    /**
     * Booted once in start and shared by every test in the class.
     */
    static Launcher.Game game;

    @BeforeAll
    static void start() {
        game = TestGame.boot("fabric");
    }

    /** Opens a crafting table at x, fills grid slots 1.. with the stacks and returns what the result slot shows. */
    static ItemStack craft(int x, ItemStack... grid) {
        // Each test passes its own x, so no test reopens a table another test placed.
        TestGame.rightClick(game, TestGame.place(game, "minecraft:crafting_table", x), ItemStack.EMPTY);
        for (int index = 0; index < grid.length; index++) {
            // Grid slots start at 1 because slot 0 of the crafting menu is the result.
            TestGame.put(game, 1 + index, grid[index]);
        }
        // A copy is returned so later changes to the result slot don't alter the value the test
        // checks.
        return game.player().containerMenu.getSlot(0).getItem().copy();
    }

    static ItemStack sandwich(String ingredient) {
        return TestGame.compose(game, "minecraft:bread", ingredient);
    }

    @Test
    void twoSandwichesInACraftingGridMakeAPack() {
        ItemStack sandwich = sandwich("minecraft:carrot");
        // The empty middle slot shows that the layout doesn't matter. The two identical sandwiches
        // merge into one entry with a count of 2.
        craft(2, sandwich.copy(), ItemStack.EMPTY, sandwich.copy());
        ItemStack pack = TestGame.take(game, 0);
        assertEquals(List.of(new PackedSandwich(SandwichTier.DECENT, ComposedFoodStacks.getComposedFoodOrNull(sandwich), 2)),
                ComposedFoodStacks.getPackContents(pack));
        assertTrue(TestGame.awarded(game, "sandwichstation:packed_sandwiches"));
        // Slots 1 to 9 are the grid. All of them empty after taking means both sandwiches were
        // used up.
        for (int slot = 1; slot <= 9; slot++) {
            assertTrue(game.player().containerMenu.getSlot(slot).getItem().isEmpty());
        }
        game.player().closeContainer();
    }

    @Test
    void toastedAndPlainSandwichesAwardPackedMixed() {
        craft(3, sandwich("minecraft:carrot"), TestGame.stack("sandwichstation:toasted_sandwich", 1));
        TestGame.take(game, 0);
        game.player().closeContainer();
        assertTrue(TestGame.awarded(game, "sandwichstation:packed_mixed"));
    }

    @Test
    void aSingleSandwichAnOtherItemOrTooManySandwichesMakeNoPack() {
        // A single sandwich makes no pack.
        assertTrue(craft(4, sandwich("minecraft:carrot")).isEmpty());
        game.player().closeContainer();
        // An item that isn't a sandwich in the grid makes no pack either.
        assertTrue(craft(5, sandwich("minecraft:carrot"), sandwich("minecraft:carrot"), TestGame.stack("minecraft:bread", 1)).isEmpty());
        game.player().closeContainer();
        // With the serving limit at 2, three sandwiches are too many. The limit goes back to 16 in
        // finally.
        StationConfigStore.getConfig().getNutrition().setMaxServings(2);
        try {
            assertTrue(craft(6, sandwich("minecraft:carrot"), sandwich("minecraft:carrot"), sandwich("minecraft:carrot")).isEmpty());
        } finally {
            StationConfigStore.getConfig().getNutrition().setMaxServings(16);
            game.player().closeContainer();
        }
    }

    @Test
    void packingAStackedSlotUsesUpEverySandwichPacked() {
        ItemStack sandwich = sandwich("minecraft:carrot");
        // Slot 1 holds 3 and slot 2 holds 1. The check that packed plus left equals 4 shows that
        // each sandwich is either packed or left in the grid, and none is lost or doubled.
        craft(7, sandwich.copyWithCount(3), sandwich.copy());
        ItemStack pack = TestGame.take(game, 0);
        int packed = ComposedFoodStacks.getPackContents(pack).stream().mapToInt(PackedSandwich::count).sum();
        int left = game.player().containerMenu.getSlot(1).getItem().getCount() + game.player().containerMenu.getSlot(2).getItem().getCount();
        game.player().closeContainer();
        assertEquals(4, packed + left);
    }

    @Test
    void packNameAndTooltipShowCountTotalsAndOneLinePerEntry() {
        craft(2, sandwich("minecraft:carrot"), sandwich("minecraft:cookie"));
        ItemStack pack = TestGame.take(game, 0);
        game.player().closeContainer();
        List<String> lines = pack.getTooltipLines(Item.TooltipContext.EMPTY, game.player(), TooltipFlag.NORMAL).stream().map(line -> line.getString()).toList();
        // Expected lines: the name with the sandwich count, the summed nutrition and saturation,
        // one line per entry, and the unpack hint.
        assertEquals(List.of("Sandwich Pack (2)", "\ue000 15  \ue001 17.0", "1x Decent Sandwich with Carrot", "1x Decent Sandwich with Cookie",
                "Use to unpack"), lines);
    }

    @Test
    void usingAPackHandsBackStacksOfAtMost64AndPlaysTheSound() {
        // Clearing the 36 main inventory slots makes the handed-out stacks the only items found
        // below.
        for (int slot = 0; slot < 36; slot++) {
            game.player().getInventory().setItem(slot, ItemStack.EMPTY);
        }
        game.player().getSoundsPlayed().clear();
        game.player().setItemInHand(InteractionHand.MAIN_HAND,
                ComposedFoodStacks.createAndGetPackStack(List.of(new PackedSandwich(SandwichTier.REGULAR, null, 100))));
        game.player().useItem(InteractionHand.MAIN_HAND);
        List<Integer> counts = new ArrayList<>();
        for (int slot = 0; slot < 36; slot++) {
            ItemStack stack = game.player().getInventory().getItem(slot);
            if (!stack.isEmpty()) {
                assertEquals(TestGame.item("sandwichstation:sandwich"), stack.getItem());
                counts.add(stack.getCount());
            }
        }
        // 100 sandwiches come back as 64 plus 36, since a stack holds at most 64.
        assertEquals(List.of(64, 36), counts);
        // Only one pickup sound plays for the whole pack, not one per stack.
        assertEquals(List.of(SoundEvents.ITEM_PICKUP), game.player().getSoundsPlayed());
    }

    @Test
    void aPackWithoutContentsIsNotUsedUp() {
        // A fresh pack stack carries no contents.
        ItemStack empty = new ItemStack(TestGame.item("sandwichstation:sandwich_pack"));
        game.player().setItemInHand(InteractionHand.MAIN_HAND, empty);
        // The use passes, and the count stays at 1, so the pack isn't used up.
        assertEquals(InteractionResult.PASS, game.player().useItem(InteractionHand.MAIN_HAND));
        assertEquals(1, game.player().getItemInHand(InteractionHand.MAIN_HAND).getCount());
        assertEquals("Sandwich Pack", empty.getHoverName().getString());
    }
}
