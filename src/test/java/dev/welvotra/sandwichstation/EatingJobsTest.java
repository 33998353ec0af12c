/*
 * In-game tests for eating station sandwiches, toasting them in a furnace, and their names and
 * tooltips. One game on the fabric loader is booted for the whole class, so tests share the player
 * and the config. Tests that change a config value or the shift key put it back in a finally
 * block, so later tests still see the defaults.
 */
package dev.welvotra.sandwichstation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.sandwichstation.config.StationConfig;
import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.logic.ComposedFood;
import dev.welvotra.sandwichstation.station.ComposedFoodStacks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class EatingJobsTest {
    /**
     * Booted once in start and shared by every test in the class.
     */
    static Launcher.Game game;

    @BeforeAll
    static void start() {
        game = TestGame.boot("fabric");
    }

    /**
     * Moves the player to the given position, holds the sandwich in the main hand, starts using it
     * and ticks for the full eating time. The player is then moved back to the origin so the next
     * call starts from the same place. The position matters for the campfire advancement.
     */
    static void eat(ItemStack sandwich, BlockPos at) {
        game.player().setPos(at);
        game.player().setItemInHand(InteractionHand.MAIN_HAND, sandwich);
        game.player().useItem(InteractionHand.MAIN_HAND);
        game.tick(Player.EATING_TICKS);
        game.player().setPos(new BlockPos(0, 64, 0));
    }

    static List<String> tooltip(ItemStack stack) {
        // Returns the tooltip as plain strings; the first line is the item's name.
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, game.player(), TooltipFlag.NORMAL).stream().map(line -> line.getString()).toList();
    }

    @Test
    void eatingAStationSandwichFeedsItsCompositionAndEffects() {
        // A count of 2 leaves exactly one sandwich in the hand after eating, which the hand check
        // below relies on.
        ItemStack sandwich = TestGame.compose(game, "minecraft:bread", "minecraft:golden_apple").copyWithCount(2);
        ComposedFood food = ComposedFoodStacks.getComposedFoodOrNull(sandwich);
        FoodData data = game.player().getFoodData();
        // Starting from 4 food and 0 saturation lets the checks below expect the start value plus
        // the composition's own nutrition and saturation, not those of the placeholder food.
        data.setFoodLevel(4);
        data.setSaturation(0f);
        eat(sandwich, new BlockPos(0, 64, 0));
        assertEquals(4 + food.nutrition(), data.getFoodLevel());
        assertEquals(food.saturation(), data.getSaturationLevel(), 1e-4);
        assertEquals(1, game.player().getItemInHand(InteractionHand.MAIN_HAND).getCount());
        assertTrue(game.player().getActiveEffects().toString().contains("minecraft:regeneration x2 for 110 ticks"));
        // Eating also fires the game's own consume_item trigger.
        assertTrue(game.player().getAdvancements().getTriggered().contains("minecraft:consume_item"));
    }

    @Test
    void ateByCampfireOnlyForAToastedSandwichWithinFourBlocksOfALitCampfire() {
        // The campfire and the furnace are placed at different x positions so they don't overlap.
        BlockPos campfire = TestGame.place(game, "minecraft:campfire", 40);
        BlockPos furnace = TestGame.place(game, "minecraft:furnace", 30);
        ((AbstractFurnaceBlockEntity) game.level().getBlockEntity(furnace)).setItem(0, TestGame.compose(game, "minecraft:bread", "minecraft:carrot"));
        // 200 ticks is the game's default cooking time for a furnace, so the toasted sandwich is
        // in output slot 2 after this.
        game.tick(200);
        ItemStack toasted = ((AbstractFurnaceBlockEntity) game.level().getBlockEntity(furnace)).getItem(2);
        assertEquals(TestGame.item("sandwichstation:toasted_decent_sandwich"), toasted.getItem());
        // A plain sandwich eaten one block from the campfire must not award the advancement, so
        // toasting is required.
        eat(TestGame.compose(game, "minecraft:bread", "minecraft:carrot"), campfire.offset(1, 0, 0));
        // The offset (3, 3, 0) is about 4.24 blocks away, beyond the four-block range, while (4,
        // 0, 0) at 637 is exactly 4 and counts.
        eat(toasted.copy(), campfire.offset(3, 3, 0));
        assertFalse(TestGame.awarded(game, "sandwichstation:ate_by_campfire"));
        eat(toasted.copy(), campfire.offset(4, 0, 0));
        assertTrue(TestGame.awarded(game, "sandwichstation:ate_by_campfire"));
    }

    @Test
    void nameAndTooltipShowFillingBadgeEffectsAndCutFilling() {
        ItemStack sandwich = TestGame.compose(game, "minecraft:cookie", "minecraft:golden_apple", "minecraft:beetroot", "minecraft:potato");
        // Lines in order: the name with the first filling and a count of the rest, the nutrition
        // and saturation line with a quality word, one line per effect, the filling list cut after
        // two names, and the shift hint.
        assertEquals(List.of("Decent Sandwich with Beetroot and 2 more", "\ue000 8  \ue001 12.0  Mixed", "Absorption (2:18)",
                "Regeneration II (0:05)", "Beetroot, Golden Apple and 1 more", "Hold Shift for every ingredient"), tooltip(sandwich));
    }

    @Test
    void shiftShowsEveryFillingWithoutTheHint() {
        ItemStack sandwich = TestGame.compose(game, "minecraft:bread", "minecraft:carrot", "minecraft:beetroot", "minecraft:potato");
        game.client().setShiftDown(true);
        try {
            List<String> lines = tooltip(sandwich);
            // With shift held, the last line lists all three fillings and the hint is gone.
            assertEquals("Beetroot, Carrot, Potato", lines.get(lines.size() - 1));
        } finally {
            game.client().setShiftDown(false);
        }
    }

    @Test
    void configSwitchesDropQualityAndFillingName() {
        ItemStack sandwich = TestGame.compose(game, "minecraft:bread", "minecraft:carrot");
        StationConfig config = StationConfigStore.getConfig();
        try {
            config.getIntegration().setShowQualityTooltip(false);
            // With the quality tooltip off, the second line keeps only the nutrition and
            // saturation figures.
            assertEquals("\ue000 8  \ue001 10.1", tooltip(sandwich).get(1));
            config.getIntegration().setShowQualityTooltip(true);
            config.getDiversity().setEnabled(false);
            // With the quality tooltip on but diversity off, the line is the same as above.
            assertEquals("\ue000 8  \ue001 10.1", tooltip(sandwich).get(1));
            config.getIntegration().setAutoNameResults(false);
            // With auto naming off, the name is only the tier's name, with no filling.
            assertEquals("Decent Sandwich", sandwich.getHoverName().getString());
        } finally {
            config.getIntegration().setShowQualityTooltip(true);
            config.getDiversity().setEnabled(true);
            // All three switches are put back here so a failed assertion can't leave them changed
            // for other tests.
            config.getIntegration().setAutoNameResults(true);
        }
    }
}
