/*
 * Checks the JSON config: the file written on first start, edits applied when a station is opened,
 * fallback to defaults on bad input, clamping of out-of-range values, and reloading only when the
 * file's modification time changes. The tests run in a fixed order because they share one game,
 * one config file and the running modification time in stamp, which each write advances. The last
 * test leaves stamp matched to the recreated file.
 */
package dev.welvotra.sandwichstation.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.sandwichstation.TestGame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.Launcher;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConfigJobTest {
    static Launcher.Game game;
    static Path file;
    static BlockPos station;
    /**
     * The modification time last given to the file; write adds 10 seconds each time, so the store
     * sees every edit as a change even when edits come faster than the file clock moves.
     */
    static long stamp;

    @BeforeAll
    static void start() throws IOException {
        game = TestGame.boot("fabric");
        file = TestGame.configFile(game);
        station = TestGame.place(game, "sandwichstation:sandwich_station", 3);
        stamp = Files.getLastModifiedTime(file).toMillis();
    }

    private static void write(String json) throws IOException {
        Files.writeString(file, json);
        stamp += 10_000;
        Files.setLastModifiedTime(file, FileTime.fromMillis(stamp));
    }

    private static AbstractContainerMenu open() {
        // Closing first makes the right-click open a new menu, which is when an edited file is
        // picked up.
        game.player().closeContainer();
        TestGame.rightClick(game, station, ItemStack.EMPTY);
        return game.player().containerMenu;
    }

    private static ItemStack resultOfBreadAndBeef() {
        TestGame.put(game, 0, TestGame.stack("minecraft:bread", 1));
        TestGame.put(game, 1, TestGame.stack("minecraft:cooked_beef", 1));
        // Reads the preview without taking it, then closes so the inputs go back to the inventory.
        ItemStack result = game.player().containerMenu.getSlot(10).getItem();
        game.player().closeContainer();
        return result;
    }

    @Test
    @Order(1)
    void configFileIsWrittenOnFirstStartAndEditsApplyWhenAStationIsOpened() throws IOException {
        String written = Files.readString(file);
        assertTrue(written.contains("// Master switch") && written.contains("\"toasting\": {"), written);

        // Only this key is given, so slot 1 accepts beef while slot 3, beyond the limit of 2,
        // refuses it.
        write("{\"nutrition\": {\"maxIngredientSlots\": 2}}");
        AbstractContainerMenu menu = open();
        ItemStack beef = TestGame.stack("minecraft:cooked_beef", 1);
        assertTrue(menu.getSlot(1).mayPlace(beef));
        assertFalse(menu.getSlot(3).mayPlace(beef));

        // Malformed JSON falls back to defaults, so slot 3 accepts again, and the file is
        // rewritten with the commented defaults.
        write("{ not json");
        assertTrue(open().getSlot(3).mayPlace(beef));
        assertTrue(Files.readString(file).contains("// Master switch"));

        write("{\"stationEnabled\": false}");
        open();
        assertTrue(resultOfBreadAndBeef().isEmpty());

        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Debug output goes to standard error, so it is captured here and the original stream is
        // restored in finally.
        System.setErr(new PrintStream(log, true));
        try {
            // The value 99 is clamped to 9, and with debug logging on, composing logs a line
            // containing "Composed".
            write("{\"debugLogging\": true, \"nutrition\": {\"maxIngredientSlots\": 99}}");
            open();
            assertFalse(resultOfBreadAndBeef().isEmpty());
        } finally {
            System.setErr(err);
        }
        assertEquals(9, StationConfigStore.getConfig().getNutrition().getMaxIngredientSlots());
        assertTrue(log.toString().contains("Composed"), log.toString());

        // An empty object turns debug logging back to its default of off.
        write("{}");
        open();
        game.player().closeContainer();
        assertFalse(StationConfigStore.getConfig().isDebugLogging());
    }

    @Test
    @Order(2)
    void clampingRebuildsMissingSectionsAndPullsValuesIntoRange() {
        StationConfig config = new StationConfig();
        config.setNutrition(null);
        config.setEffects(null);
        config.setDiversity(null);
        config.setContent(null);
        config.setIntegration(null);
        config.setToasting(null);
        // Clamping recreates every section that was set to null.
        config.clampToValidValues();
        assertNotNull(config.getNutrition());
        assertNotNull(config.getEffects());
        assertNotNull(config.getDiversity());
        assertNotNull(config.getContent());
        assertNotNull(config.getIntegration());
        assertNotNull(config.getToasting());

        ToastingConfig toasting = config.getToasting();
        toasting.setHungerBonusPercent(Float.NaN);
        toasting.setSaturationBonusPercent(250f);
        toasting.setDurationBonusPercent(-5f);
        NutritionConfig nutrition = config.getNutrition();
        nutrition.setMaxNutritionPerServing(8);
        nutrition.setHumbleMaxNutrition(12);
        nutrition.setRegularMaxNutrition(2);
        EffectsConfig effects = config.getEffects();
        effects.setMinDurationTicks(300);
        effects.setMaxDurationTicks(100);
        effects.setBlockedEffectIds(List.of("Speed", "minecraft:speed"));
        config.getIntegration().setMaxTooltipIngredients(-3);
        config.getDiversity().setWeightPerCategory(50);
        // Expected results: the NaN hunger bonus becomes 10, saturation 250 caps at 100, the
        // negative duration becomes 0, and the humble and regular caps both become the per-serving
        // 8. The maximum duration below the minimum is raised to 300, the id without a namespace
        // is dropped, the negative tooltip count becomes 0 and weight 50 caps at 10.
        config.clampToValidValues();
        assertEquals(10f, toasting.getHungerBonusPercent());
        assertEquals(100f, toasting.getSaturationBonusPercent());
        assertEquals(0f, toasting.getDurationBonusPercent());
        assertEquals(8, nutrition.getHumbleMaxNutrition());
        assertEquals(8, nutrition.getRegularMaxNutrition());
        assertEquals(300, effects.getMaxDurationTicks());
        assertEquals(List.of("minecraft:speed"), effects.getBlockedEffectIds());
        assertEquals(0, config.getIntegration().getMaxTooltipIngredients());
        assertEquals(10, config.getDiversity().getWeightPerCategory());
    }

    @Test
    @Order(3)
    void storeReloadsOnlyWhenTheFileChanged() throws IOException {
        write("{\"nutrition\": {\"maxServings\": 4}}");
        // The first check after a write reloads, and a second check with no change in between
        // returns false.
        assertTrue(StationConfigStore.reloadIfFileChanged());
        assertEquals(4, StationConfigStore.getConfig().getNutrition().getMaxServings());
        assertFalse(StationConfigStore.reloadIfFileChanged());

        // New content with the old modification time is not reloaded and maxServings stays 4, so
        // only the timestamp marks a change.
        Files.writeString(file, "{\"nutrition\": {\"maxServings\": 5}}");
        Files.setLastModifiedTime(file, FileTime.fromMillis(stamp));
        assertFalse(StationConfigStore.reloadIfFileChanged());
        assertEquals(4, StationConfigStore.getConfig().getNutrition().getMaxServings());

        Files.delete(file);
        // A deleted file counts as a change: defaults load, with 16 servings, and the file is
        // written again.
        assertTrue(StationConfigStore.reloadIfFileChanged());
        assertEquals(16, StationConfigStore.getConfig().getNutrition().getMaxServings());
        assertTrue(Files.readString(file).contains("// Master switch"));
        // Resyncs stamp with the recreated file so that later writes still move its time forward.
        stamp = Files.getLastModifiedTime(file).toMillis();
    }
}
