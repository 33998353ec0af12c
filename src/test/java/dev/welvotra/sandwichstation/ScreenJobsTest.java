/*
 * Client tests that open the station and check the rendered image pixel by pixel. openAndRender
 * places a station, right-clicks it, waits until the slot example carousels are visible, renders
 * one frame and closes the menu. The pixel checks are offsets from the expected panel corner.
 * Style colours come from StationScreenStyleConstants, so they follow any change of palette.
 */
package dev.welvotra.sandwichstation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.sandwichstation.client.screen.SandwichStationScreen;
import dev.welvotra.sandwichstation.client.ui.SlotHintCarousel;
import dev.welvotra.sandwichstation.client.ui.StationScreenStyleConstants;
import dev.welvotra.sandwichstation.config.StationConfigStore;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

class ScreenJobsTest {
    /**
     * The expected top-left of the panel on the test screen. It must match the corner the screen
     * computes, or every pixel check below is off.
     */
    static final int LEFT = 72;
    static final int TOP = 27;
    static Launcher.Game game;

    @BeforeAll
    static void start() {
        game = TestGame.boot("fabric");
    }

    static GuiGraphics openAndRender(int x) {
        BlockPos pos = TestGame.place(game, "sandwichstation:sandwich_station", x);
        TestGame.rightClick(game, pos, ItemStack.EMPTY);
        assertTrue(game.client().screen instanceof SandwichStationScreen);
        // Waits until both carousels are away from the ends of their cycles. A hidden example
        // would fill a well with plain slot colour and fail the checks for "fewer than 256".
        while (hidden(SlotHintCarousel.BASE_CYCLE_MILLIS) || hidden(SlotHintCarousel.FILLING_CYCLE_MILLIS)) {
            Thread.onSpinWait();
        }
        GuiGraphics graphics = new GuiGraphics(Screen.WIDTH, Screen.HEIGHT);
        game.client().screen.render(graphics, 0, 0, 0F);
        game.player().closeContainer();
        return graphics;
    }

    /** Examples fade fully out at the ends of their cycle; renders then would show none. */
    static boolean hidden(int cycle) {
        // For example, with a cycle of 1000 ms, phases 0 to 9 and 991 to 999 count as hidden.
        long phase = System.currentTimeMillis() % cycle;
        return phase < 10 || phase > cycle - 10;
    }

    /**
     * Counts the pixels of the 16 by 16 square at (x, y) that have exactly the given colour. 256
     * means the whole square has it.
     */
    static int wellPixels(BufferedImage image, int x, int y, int color) {
        int count = 0;
        for (int dx = 0; dx < 16; dx++) {
            for (int dy = 0; dy < 16; dy++) {
                count += image.getRGB(x + dx, y + dy) == color ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * There are three wells per row, 18 pixels apart. For example, i = 4 is column 1, row 1, so x
     * is LEFT + 80 and y is TOP + 48.
     */
    static int ingredientX(int i) {
        return LEFT + 62 + i % 3 * 18;
    }

    static int ingredientY(int i) {
        return TOP + 30 + i / 3 * 18;
    }

    @Test
    void openedStationShowsItsPanelAndTitles(@TempDir Path dir) {
        GuiGraphics graphics = openAndRender(2);
        assertTrue(graphics.getDrawnText().contains("Sandwich Station"));
        assertTrue(graphics.getDrawnText().contains("Inventory"));
        BufferedImage image = graphics.getImage();
        // Checks the border at the panel corner, the panel body, the result slot and a player
        // inventory slot, each at a fixed offset.
        assertEquals(StationScreenStyleConstants.COLOR_BORDER, image.getRGB(LEFT, TOP));
        assertEquals(StationScreenStyleConstants.COLOR_PANEL, image.getRGB(LEFT + 172, TOP + 10));
        assertEquals(StationScreenStyleConstants.COLOR_RESULT_SLOT, image.getRGB(LEFT + 142, TOP + 56));
        assertEquals(StationScreenStyleConstants.COLOR_SLOT, image.getRGB(LEFT + 8 + 8, TOP + 162 + 8));
        Path png = dir.resolve("station.png");
        graphics.writePng(png);
        assertTrue(Files.isRegularFile(png));
    }

    @Test
    void slotsBeyondTheLimitAreLockedAndOnlyUsableEmptySlotsShowExamples() {
        // With a limit of 3 ingredient slots, wells 3 to 8 must be drawn locked. The limit goes
        // back to 9 in finally.
        StationConfigStore.getConfig().getNutrition().setMaxIngredientSlots(3);
        BufferedImage image;
        try {
            image = openAndRender(3).getImage();
        } finally {
            StationConfigStore.getConfig().getNutrition().setMaxIngredientSlots(9);
        }
        int locked = StationScreenStyleConstants.COLOR_SLOT_LOCKED;
        int slot = StationScreenStyleConstants.COLOR_SLOT;
        for (int i = 3; i < 9; i++) {
            // All 256 pixels in the locked colour means a locked well shows no example.
            assertEquals(256, wellPixels(image, ingredientX(i), ingredientY(i), locked), "locked well " + i);
        }
        for (int i = 0; i < 3; i++) {
            assertEquals(slot, image.getRGB(ingredientX(i), ingredientY(i)), "well corner " + i);
            // The well's corner has the slot colour, but not every pixel does, so an example item
            // was drawn inside it.
            assertTrue(wellPixels(image, ingredientX(i), ingredientY(i), slot) < 256, "example in well " + i);
        }
        // The base well shows an example as well.
        assertTrue(wellPixels(image, LEFT + 26, TOP + 48, slot) < 256, "example in the base well");
    }
}
