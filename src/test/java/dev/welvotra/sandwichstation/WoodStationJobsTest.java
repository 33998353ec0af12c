/*
 * Checks which station a crafting table makes from sticks and planks, and that an open wood
 * station menu closes once its block is gone. craft places a table at the given x, lays two sticks
 * in the top row with the two planks below them, and returns the result's registry id.
 */
package dev.welvotra.sandwichstation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.sandwichstation.menu.SandwichStationMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class WoodStationJobsTest {
    static Launcher.Game game;

    @BeforeAll
    static void start() {
        game = TestGame.boot("fabric");
    }

    /**
     * In the crafting menu slot 0 is the result and slots 1 to 9 are the grid, so the sticks sit
     * top-left and top-middle and the planks directly below them.
     */
    static String craft(int x, String leftPlank, String rightPlank) {
        BlockPos pos = TestGame.place(game, "minecraft:crafting_table", x);
        TestGame.rightClick(game, pos, ItemStack.EMPTY);
        assertTrue(game.player().containerMenu instanceof CraftingMenu);
        TestGame.put(game, 1, TestGame.stack("minecraft:stick", 1));
        TestGame.put(game, 2, TestGame.stack("minecraft:stick", 1));
        TestGame.put(game, 4, TestGame.stack(leftPlank, 1));
        TestGame.put(game, 5, TestGame.stack(rightPlank, 1));
        ItemStack result = game.player().containerMenu.getSlot(0).getItem();
        game.player().closeContainer();
        assertEquals(1, result.getCount());
        return BuiltInRegistries.ITEM.getKey(result.getItem()).toString();
    }

    @Test
    void onePlankKindGivesItsWoodStation() {
        // Two birch planks give the birch station.
        assertEquals("sandwichstation:birch_sandwich_station", craft(2, "minecraft:birch_planks", "minecraft:birch_planks"));
    }

    @Test
    void unlistedOrMixedPlanksGiveThePlainStation() {
        // Oak planks, and a birch and spruce mix, both give the plain station.
        assertEquals("sandwichstation:sandwich_station", craft(3, "minecraft:oak_planks", "minecraft:oak_planks"));
        assertEquals("sandwichstation:sandwich_station", craft(4, "minecraft:birch_planks", "minecraft:spruce_planks"));
    }

    @Test
    void woodStationMenuStaysOpenUntilTheStationIsGone() {
        BlockPos pos = TestGame.place(game, "sandwichstation:spruce_sandwich_station", 5);
        TestGame.rightClick(game, pos, ItemStack.EMPTY);
        // One tick passes while the block still stands, and the menu must still be open after it.
        game.tick(1);
        assertTrue(game.player().containerMenu instanceof SandwichStationMenu);
        // After the block is replaced with air and the game ticks once, no menu may remain open.
        game.level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        game.tick(1);
        assertNull(game.player().containerMenu);
    }
}
