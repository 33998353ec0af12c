/*
 * Drives the sandwich station menu the way a player would and checks the results: the live result
 * preview, slot rules, spending inputs when the result is taken, advancements, shift-clicking and
 * the ingredient stats provider hook. The game is booted once and shared by every test in the
 * class, and so is the config store. Setup gives each test an emptied inventory and a freshly
 * opened station at x 2. Teardown restores the config values that tests change. Inputs go in slot
 * 0 (the base) and the slots after it, and the result shows in slot 10.
 */
package dev.welvotra.sandwichstation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.sandwichstation.advancement.SandwichEvent;
import dev.welvotra.sandwichstation.api.SandwichStationApi;
import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.logic.ComposedFood;
import dev.welvotra.sandwichstation.logic.IngredientStats;
import dev.welvotra.sandwichstation.logic.PackedSandwich;
import dev.welvotra.sandwichstation.logic.SandwichTier;
import dev.welvotra.sandwichstation.menu.SandwichStationMenu;
import dev.welvotra.sandwichstation.station.ComposedFoodStacks;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class StationJobsTest {
    /**
     * Booted once in start and reused by every test, so player state such as awarded advancements
     * can carry over from one test to the next.
     */
    static Launcher.Game game;
    SandwichStationMenu menu;

    @BeforeAll
    static void start() {
        game = TestGame.boot("fabric");
    }

    @BeforeEach
    void openStation() {
        // Clears the 36 main and hotbar slots so that items an earlier test's closed menu handed
        // back do not disturb inventory checks such as those in the shift-click test.
        for (int slot = 0; slot < 36; slot++) game.player().getInventory().setItem(slot, ItemStack.EMPTY);
        BlockPos pos = TestGame.place(game, "sandwichstation:sandwich_station", 2);
        TestGame.rightClick(game, pos, ItemStack.EMPTY);
        // The cast fails at once if the right-click did not open the station menu.
        menu = (SandwichStationMenu) game.player().containerMenu;
    }

    @AfterEach
    void closeStation() {
        // Closing hands any leftover inputs back to the inventory, which the next setup clears
        // again.
        game.player().closeContainer();
        // Restores the three settings that tests change, so later tests see the station enabled,
        // nine ingredient slots and no blocked ids.
        StationConfigStore.getConfig().setStationEnabled(true);
        StationConfigStore.getConfig().getNutrition().setMaxIngredientSlots(9);
        StationConfigStore.getConfig().getContent().setBlockedIngredientIds(List.of());
    }

    @Test
    void rightClickOpensTheStationMenuAndAwardsOpenedStation() {
        assertTrue(game.player().containerMenu instanceof SandwichStationMenu);
        assertTrue(TestGame.awarded(game, "sandwichstation:opened_station"));
    }

    @Test
    void inputsShowTheComposedResultLive() {
        TestGame.put(game, 0, TestGame.stack("minecraft:bread", 1));
        // A base on its own gives no result; at least one ingredient is needed.
        assertTrue(menu.getSlot(10).getItem().isEmpty());
        TestGame.put(game, 1, TestGame.stack("minecraft:carrot", 1));
        ItemStack sandwich = menu.getSlot(10).getItem();
        ComposedFood food = ComposedFoodStacks.getComposedFoodOrNull(sandwich);
        assertTrue(sandwich.is(TestGame.item("sandwichstation:decent_sandwich")));
        assertEquals(8, food.nutrition());
        // The expected saturation is 9.6 plus 0.25 per diversity point, so 9.6 + 2 × 0.25 = 10.1.
        assertEquals(9.6F + 2 * 0.25F, food.saturation(), 0.001F);
        assertEquals(2, food.diversityScore());
        TestGame.put(game, 2, TestGame.stack("minecraft:cooked_beef", 1));
        // With a third ingredient the result becomes a pack, whose contents are a single entry of
        // two decent sandwiches, each at nutrition 8.
        List<PackedSandwich> pack = ComposedFoodStacks.getPackContents(menu.getSlot(10).getItem());
        assertEquals(1, pack.size());
        assertEquals(SandwichTier.DECENT, pack.get(0).tier());
        assertEquals(2, pack.get(0).count());
        assertEquals(8, pack.get(0).food().nutrition());
    }

    @Test
    void slotsRefuseWhatTheRulesAndConfigRefuse() {
        // Slot 0 takes the base, so paper is accepted there and a carrot is not.
        assertFalse(menu.getSlot(0).mayPlace(TestGame.stack("minecraft:carrot", 1)));
        assertTrue(menu.getSlot(0).mayPlace(TestGame.stack("minecraft:paper", 1)));
        // Ingredient slots reject rotten flesh and sticks but accept sugar.
        assertFalse(menu.getSlot(1).mayPlace(TestGame.stack("minecraft:rotten_flesh", 1)));
        assertFalse(menu.getSlot(1).mayPlace(TestGame.stack("minecraft:stick", 1)));
        assertTrue(menu.getSlot(1).mayPlace(TestGame.stack("minecraft:sugar", 1)));
        // A blocked id takes effect on the very next placement check, without reopening the menu.
        StationConfigStore.getConfig().getContent().setBlockedIngredientIds(List.of("minecraft:carrot"));
        assertFalse(menu.getSlot(1).mayPlace(TestGame.stack("minecraft:carrot", 1)));
        // With the limit at 2, slots 1 and 2 stay usable, while slot 3 both refuses items and
        // reports itself inactive.
        StationConfigStore.getConfig().getNutrition().setMaxIngredientSlots(2);
        assertTrue(menu.getSlot(2).mayPlace(TestGame.stack("minecraft:apple", 1)));
        assertFalse(menu.getSlot(3).mayPlace(TestGame.stack("minecraft:apple", 1)));
        assertFalse(menu.getSlot(3).isActive());
    }

    @Test
    void aDisabledStationShowsNothing() {
        // The station is disabled after the menu is already open, and the preview still stays
        // empty.
        StationConfigStore.getConfig().setStationEnabled(false);
        TestGame.put(game, 0, TestGame.stack("minecraft:bread", 1));
        TestGame.put(game, 1, TestGame.stack("minecraft:carrot", 1));
        assertTrue(menu.getSlot(10).getItem().isEmpty());
    }

    @Test
    void takingTheResultSpendsOneOfEachInputAndAwardsTheMeal() {
        TestGame.put(game, 0, TestGame.stack("minecraft:bread", 2));
        TestGame.put(game, 1, TestGame.stack("minecraft:carrot", 3));
        TestGame.put(game, 2, TestGame.stack("minecraft:apple", 1));
        TestGame.put(game, 3, TestGame.stack("minecraft:cooked_chicken", 1));
        // Records how many sounds have played so far, so the check below reads the first sound
        // that the take itself caused.
        int sounds = game.player().getSoundsPlayed().size();
        // Four inputs give a pack rather than a single sandwich.
        ItemStack taken = TestGame.take(game, 10);
        assertTrue(taken.is(TestGame.item("sandwichstation:sandwich_pack")));
        // One of each input is spent: bread goes 2 → 1, carrot 3 → 2, and the single apple leaves
        // slot 2 empty.
        assertEquals(1, menu.getSlot(0).getItem().getCount());
        assertEquals(2, menu.getSlot(1).getItem().getCount());
        assertTrue(menu.getSlot(2).getItem().isEmpty());
        assertEquals(SoundEvents.ITEM_PICKUP, game.player().getSoundsPlayed().get(sounds));
        assertTrue(TestGame.awarded(game, "sandwichstation:made_sandwich"));
        // Three ingredients earn the varied advancement but not gourmet, which the next test earns
        // with five.
        assertTrue(TestGame.awarded(game, "sandwichstation:made_varied"));
        assertFalse(TestGame.awarded(game, "sandwichstation:made_gourmet"));
    }

    @Test
    void conditionalAdvancementsNeedTheirConditions() {
        // This first fish sandwich is made before any fish has been caught, so the conditional
        // advancement stays unearned.
        TestGame.compose(game, "minecraft:bread", "minecraft:cod");
        assertFalse(TestGame.awarded(game, "sandwichstation:made_fish_sandwich_after_fishing"));
        // Recording one caught fish meets the condition, and the same sandwich then earns the
        // advancement.
        game.player().awardStat(Stats.CUSTOM.get(Stats.FISH_CAUGHT));
        TestGame.compose(game, "minecraft:bread", "minecraft:cod");
        assertTrue(TestGame.awarded(game, "sandwichstation:made_fish_sandwich_after_fishing"));
        TestGame.compose(game, "minecraft:cookie", "minecraft:sweet_berries");
        assertTrue(TestGame.awarded(game, "sandwichstation:made_sweet_sandwich"));
        // Bread with five ingredients earns gourmet.
        TestGame.compose(game, "minecraft:bread", "minecraft:cooked_beef", "minecraft:apple", "minecraft:cod", "minecraft:sugar", "minecraft:brown_mushroom");
        assertTrue(TestGame.awarded(game, "sandwichstation:made_gourmet"));
    }

    @Test
    void onlyIngredientsStillValidAreSpent() {
        TestGame.put(game, 0, TestGame.stack("minecraft:bread", 1));
        TestGame.put(game, 1, TestGame.stack("minecraft:carrot", 1));
        TestGame.put(game, 2, TestGame.stack("minecraft:apple", 1));
        // The apple is blocked only after it was placed, so taking the result spends the carrot
        // but leaves the apple at 1.
        StationConfigStore.getConfig().getContent().setBlockedIngredientIds(List.of("minecraft:apple"));
        TestGame.take(game, 10);
        assertTrue(menu.getSlot(1).getItem().isEmpty());
        assertEquals(1, menu.getSlot(2).getItem().getCount());
    }

    @Test
    void shiftClickMovesStacksAndClosingHandsTheInputsBack() {
        // Inventory slot 9 appears as menu slot 11, so quick-moving it sends both carrots into
        // ingredient slot 1.
        game.player().getInventory().setItem(9, TestGame.stack("minecraft:carrot", 2));
        menu.clicked(11, 0, ClickType.QUICK_MOVE, game.player());
        assertEquals(2, menu.getSlot(1).getItem().getCount());
        // Brings slot 1 to 3 carrots and puts 2 bread in the base slot.
        TestGame.put(game, 1, TestGame.stack("minecraft:carrot", 1));
        TestGame.put(game, 0, TestGame.stack("minecraft:bread", 2));
        List<String> triggered = game.player().getAdvancements().getTriggered();
        // Counts the triggers already fired, so the check below measures only this quick move.
        int made = Collections.frequency(triggered, SandwichEvent.MADE_SANDWICH.getTriggerId());
        // Quick-moving the result crafts for as long as the inputs last: 2 bread allow two
        // sandwiches, spending bread 2 → 0 and carrot 3 → 1, and the made-sandwich trigger fires
        // once per sandwich.
        menu.clicked(10, 0, ClickType.QUICK_MOVE, game.player());
        // The inventory was cleared in setup, and the two stacked sandwiches land in inventory
        // slot 8.
        assertTrue(game.player().getInventory().getItem(8).is(TestGame.item("sandwichstation:decent_sandwich")));
        assertEquals(2, game.player().getInventory().getItem(8).getCount());
        assertEquals(made + 2, Collections.frequency(triggered, SandwichEvent.MADE_SANDWICH.getTriggerId()));
        assertTrue(TestGame.awarded(game, "sandwichstation:made_sandwich"));
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        assertEquals(1, menu.getSlot(1).getItem().getCount());
        // Closing returns the one leftover carrot to the first inventory slot.
        game.player().closeContainer();
        assertEquals(1, game.player().getInventory().getItem(0).getCount());
        assertTrue(game.player().getInventory().getItem(0).is(TestGame.item("minecraft:carrot")));
    }

    @Test
    void aRegisteredProviderDecidesTheStatsOfTheStacksItCovers() {
        // The first provider throws for potatoes, and the lookup still reaches the second
        // provider, whose stats are then used.
        SandwichStationApi.registerIngredientStatsProvider(stack -> {
            if (stack.is(TestGame.item("minecraft:potato"))) throw new IllegalStateException("broken provider");
            return null;
        });
        // Gives potatoes nutrition 4 and returns null for any other stack.
        SandwichStationApi.registerIngredientStatsProvider(stack -> stack.is(TestGame.item("minecraft:potato"))
                ? new IngredientStats("minecraft:potato", 4, 1F, List.of(), Set.of("exotic")) : null);
        TestGame.put(game, 0, TestGame.stack("minecraft:bread", 1));
        TestGame.put(game, 1, TestGame.stack("minecraft:potato", 1));
        ComposedFood food = ComposedFoodStacks.getComposedFoodOrNull(menu.getSlot(10).getItem());
        // Bread with the provided potato yields nutrition 9 and a diversity score of 2.
        assertEquals(9, food.nutrition());
        assertEquals(2, food.diversityScore());
        // Neither provider covers a carrot, so the combined lookup returns null.
        assertNull(SandwichStationApi.getProvidedStatsOrNull(TestGame.stack("minecraft:carrot", 1)));
    }
}
