/*
 * Game-level tests for the serving plates. A held sandwich is put on a plate by right-clicking and
 * taken back with an empty hand, the plate drops it when broken, and it is kept through save and
 * load. One game is booted for the whole class and two paper-based sandwiches are composed once;
 * every test reads a plate through its SERVING block state and its block entity. Because all tests
 * share that game and its player, a test that changes the player, as the creative one does, must
 * restore it.
 */
package dev.welvotra.sandwichstation.plate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import dev.welvotra.sandwichstation.TestGame;
import dev.welvotra.sandwichstation.station.ComposedFoodStacks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class PlateJobsTest {
    static Launcher.Game game;
    static ItemStack humble;
    static ItemStack regular;

    @BeforeAll
    static void start() {
        // Booted once for the class; the fields are static because JUnit requires static
        // @BeforeAll methods under its default lifecycle.
        game = TestGame.boot("fabric");
        humble = TestGame.compose(game, "minecraft:paper", "minecraft:carrot");
        regular = TestGame.compose(game, "minecraft:paper", "minecraft:apple");
    }

    /**
     * SERVING is 0 on an empty plate, and otherwise the value that the served sandwich's tier
     * gives from getPlateServing.
     */
    static int serving(BlockPos pos) {
        return game.level().getBlockState(pos).getValue(ServingPlate.SERVING);
    }

    static ItemStack onPlate(BlockPos pos) {
        return ((PlateBlockEntity) game.level().getBlockEntity(pos)).getSandwich();
    }

    /**
     * Works on a copy with the requested count, so the shared humble and regular stacks are never
     * changed; the returned stack shows what the right-click left in hand.
     */
    static ItemStack serve(BlockPos pos, ItemStack sandwich, int count) {
        ItemStack held = sandwich.copyWithCount(count);
        TestGame.rightClick(game, pos, held);
        return held;
    }

    @Test
    void heldSandwichIsServedAndTakenBackOnEachPlate() {
        List<String> plates = List.of("serving_plate", "glazed_serving_plate", "terracotta_serving_plate");
        List<ItemStack> sandwiches = List.of(humble, regular, TestGame.compose(game, "minecraft:bread", "minecraft:carrot"));
        for (int i = 0; i < plates.size(); i++) {
            BlockPos pos = TestGame.place(game, "sandwichstation:" + plates.get(i), 20 + i);
            ItemStack held = serve(pos, sandwiches.get(i), 2);
            // Serving takes one item from a stack of two, and the plate then holds exactly one
            // with the same components.
            assertEquals(1, held.getCount());
            assertEquals(ComposedFoodStacks.getSandwichTierOrNull(held).getPlateServing(), serving(pos));
            assertTrue(ItemStack.isSameItemSameComponents(held, onPlate(pos)));
            assertEquals(1, onPlate(pos).getCount());
            // An empty main hand takes the sandwich back into that hand and clears both the block
            // state and the block entity.
            TestGame.rightClick(game, pos, ItemStack.EMPTY);
            ItemStack back = game.player().getItemInHand(InteractionHand.MAIN_HAND);
            assertTrue(ItemStack.isSameItemSameComponents(held, back));
            assertEquals(1, back.getCount());
            assertEquals(0, serving(pos));
            assertTrue(onPlate(pos).isEmpty());
        }
        // The advancement is checked only after all three plates were served.
        assertTrue(TestGame.awarded(game, "sandwichstation:plated_sandwich"));
    }

    @Test
    void otherItemsAndAFullPlateChangeNothing() {
        BlockPos pos = TestGame.place(game, "sandwichstation:serving_plate", 30);
        ItemStack carrots = TestGame.stack("minecraft:carrot", 3);
        // An item that is not a sandwich leaves the stack, the block state and the block entity
        // untouched.
        TestGame.rightClick(game, pos, carrots);
        assertEquals(3, carrots.getCount());
        assertEquals(0, serving(pos));
        assertTrue(onPlate(pos).isEmpty());

        // The plate now shows serving 1 for the humble sandwich; a second sandwich and more
        // carrots must neither replace it nor add to it.
        serve(pos, humble, 1);
        ItemStack second = serve(pos, regular, 2);
        TestGame.rightClick(game, pos, carrots);
        assertEquals(2, second.getCount());
        assertEquals(3, carrots.getCount());
        assertEquals(1, serving(pos));
        assertTrue(ItemStack.isSameItemSameComponents(humble, onPlate(pos)));
    }

    @Test
    void creativeServingKeepsTheHeldStack() {
        BlockPos pos = TestGame.place(game, "sandwichstation:serving_plate", 31);
        game.player().setCreative(true);
        // The finally block resets creative mode, because the game and player are shared with the
        // other tests.
        try {
            // In creative mode the held count stays 2, yet the plate still receives one sandwich.
            assertEquals(2, serve(pos, regular, 2).getCount());
        } finally {
            game.player().setCreative(false);
        }
        assertEquals(2, serving(pos));
        assertEquals(1, onPlate(pos).getCount());
    }

    @Test
    void brokenPlateDropsItsSandwichAndItself() {
        BlockPos pos = TestGame.place(game, "sandwichstation:glazed_serving_plate", 32);
        serve(pos, regular, 1);
        List<ItemStack> drops = game.level().getDroppedItems();
        // The dropped-items list still holds drops from earlier tests, so only entries added after
        // this point are checked.
        int before = drops.size();
        game.level().destroyBlock(pos, true);
        List<ItemStack> dropped = drops.subList(before, drops.size());
        assertEquals(2, dropped.size());
        assertTrue(dropped.stream().anyMatch(stack -> stack.is(TestGame.item("sandwichstation:glazed_serving_plate"))));
        assertTrue(dropped.stream().anyMatch(stack -> ItemStack.isSameItemSameComponents(stack, regular)));
    }

    @Test
    void plateSavesItsSandwichAndLoadsItBack() {
        BlockPos pos = TestGame.place(game, "sandwichstation:terracotta_serving_plate", 33);
        BlockPos empty = TestGame.place(game, "sandwichstation:terracotta_serving_plate", 34);
        serve(pos, humble, 1);
        // Saving returns JSON in this test setup; loading builds a fresh block entity from it,
        // whose sandwich must match in composed food and components.
        JsonObject saved = game.level().getBlockEntity(pos).saveWithFullMetadata();
        BlockEntity loaded = BlockEntity.loadStatic(pos, game.level().getBlockState(pos), saved);
        ItemStack sandwich = ((PlateBlockEntity) loaded).getSandwich();
        assertNotNull(ComposedFoodStacks.getComposedFoodOrNull(sandwich));
        assertEquals(ComposedFoodStacks.getComposedFoodOrNull(humble), ComposedFoodStacks.getComposedFoodOrNull(sandwich));
        assertTrue(ItemStack.isSameItemSameComponents(humble, sandwich));

        // An empty plate must also save and load, giving an empty stack.
        JsonObject none = game.level().getBlockEntity(empty).saveWithFullMetadata();
        BlockEntity loadedEmpty = BlockEntity.loadStatic(empty, game.level().getBlockState(empty), none);
        assertTrue(((PlateBlockEntity) loadedEmpty).getSandwich().isEmpty());
    }
}
