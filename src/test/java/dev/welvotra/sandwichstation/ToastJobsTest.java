/*
 * Checks that a furnace toasts composed sandwiches. It must give the toasted tier with nutrition,
 * saturation and effect durations raised by ten percent, and stack matching sandwiches on its
 * output. It must stop when the output holds a different composition or is full, while ordinary
 * smelting keeps working. Each test places its own furnace at a distinct x and ticks the shared
 * game, with 200 ticks covering one smelt and 400 covering two.
 */
package dev.welvotra.sandwichstation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.sandwichstation.logic.ComposedFood;
import dev.welvotra.sandwichstation.logic.EffectGrant;
import dev.welvotra.sandwichstation.station.ComposedFoodStacks;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ToastJobsTest {
    static Launcher.Game game;

    @BeforeAll
    static void start() {
        game = TestGame.boot("fabric");
    }

    /**
     * Places a furnace at the given x and loads the stack into input slot 0; slot 2 is the output
     * read by the tests.
     */
    static AbstractFurnaceBlockEntity furnace(int x, ItemStack input) {
        AbstractFurnaceBlockEntity furnace = (AbstractFurnaceBlockEntity) game.level().getBlockEntity(TestGame.place(game, "minecraft:furnace", x));
        furnace.setItem(0, input);
        return furnace;
    }

    @Test
    void smeltingASandwichGivesItsToastedTierWithBoostedComposition() {
        // Composes through the station helper so the sandwich carries composed food data.
        ItemStack sandwich = TestGame.compose(game, "minecraft:bread", "minecraft:golden_apple");
        ComposedFood food = ComposedFoodStacks.getComposedFoodOrNull(sandwich);
        AbstractFurnaceBlockEntity furnace = furnace(2, sandwich);
        game.tick(200);
        ItemStack toasted = furnace.getItem(2);
        assertEquals(TestGame.item("sandwichstation:toasted_decent_sandwich"), toasted.getItem());
        assertTrue(furnace.getItem(0).isEmpty());
        ComposedFood boosted = ComposedFoodStacks.getComposedFoodOrNull(toasted);
        // Nutrition is scaled by 1.1 and rounded, so 8 would become Math.round(8.8) = 9;
        // saturation is scaled without rounding.
        assertEquals(Math.round(food.nutrition() * 1.1), boosted.nutrition());
        assertEquals(food.saturation() * 1.1, boosted.saturation(), 1e-4);
        // Toasting leaves the ingredient list unchanged.
        assertEquals(food.ingredientIds(), boosted.ingredientIds());
        List<EffectGrant> effects = food.effects();
        for (int index = 0; index < effects.size(); index++) {
            // Each effect's duration is checked by index, so effects must keep their order through
            // toasting.
            assertEquals(Math.round(effects.get(index).durationTicks() * 1.1), boosted.effects().get(index).durationTicks());
        }
    }

    @Test
    void aSecondSandwichOfTheSameCompositionStacksOntoTheOutput() {
        // Two identical sandwiches need two smelts, hence 400 ticks.
        AbstractFurnaceBlockEntity furnace = furnace(4, TestGame.compose(game, "minecraft:bread", "minecraft:carrot").copyWithCount(2));
        game.tick(400);
        assertEquals(2, furnace.getItem(2).getCount());
        assertTrue(furnace.getItem(0).isEmpty());
    }

    @Test
    void aDifferentCompositionOrAFullOutputBlocksToasting() {
        AbstractFurnaceBlockEntity furnace = furnace(6, TestGame.compose(game, "minecraft:bread", "minecraft:carrot"));
        game.tick(200);
        ItemStack toasted = furnace.getItem(2).copy();
        // A sandwich of another composition cannot join the toasted output, so both slots keep one
        // item each.
        furnace.setItem(0, TestGame.compose(game, "minecraft:bread", "minecraft:cookie"));
        game.tick(200);
        assertEquals(1, furnace.getItem(2).getCount());
        assertEquals(1, furnace.getItem(0).getCount());
        furnace.setItem(0, TestGame.compose(game, "minecraft:bread", "minecraft:carrot"));
        // An output already at 64 is full, so the matching sandwich stays in the input.
        furnace.setItem(2, toasted.copyWithCount(64));
        game.tick(200);
        assertEquals(64, furnace.getItem(2).getCount());
        assertEquals(1, furnace.getItem(0).getCount());
    }

    @Test
    void aFurnaceWithNoRecipeForItsInputOrNoInputTicksAndLeavesItsSlots() {
        // A carrot has no smelting recipe and the second furnace has no input; both must tick
        // without any slot changing.
        AbstractFurnaceBlockEntity unsmeltable = furnace(12, TestGame.stack("minecraft:carrot", 3));
        AbstractFurnaceBlockEntity empty = furnace(14, ItemStack.EMPTY);
        game.tick(200);
        assertTrue(unsmeltable.getItem(0).is(TestGame.item("minecraft:carrot")));
        assertEquals(3, unsmeltable.getItem(0).getCount());
        assertTrue(unsmeltable.getItem(2).isEmpty());
        assertTrue(empty.getItem(0).isEmpty());
        assertTrue(empty.getItem(2).isEmpty());
    }

    @Test
    void otherSmeltingRecipesPassThrough() {
        // Raw beef still smelts into cooked beef, two of them in 400 ticks.
        AbstractFurnaceBlockEntity furnace = furnace(8, TestGame.stack("minecraft:beef", 2));
        game.tick(400);
        assertEquals(2, furnace.getItem(2).getCount());
        assertTrue(furnace.getItem(2).is(TestGame.item("minecraft:cooked_beef")));
    }
}
