/*
 * Paints the station screen's background and animated slot hints through DrawSurface, so it only
 * issues fills, text and ghost items. drawPanel works back to front: border, highlight, shadow and
 * panel face, then dividers, slot wells, arrow, player slots, and finally faded examples over
 * empty slots. Slot positions come from the menu constants plus the panel's left and top. The
 * usable ingredient slot count is read from the station config on every draw. The hint carousel
 * only has examples after onScreenOpened refreshes it; until then its lists are empty and no hints
 * appear.
 */
package dev.welvotra.sandwichstation.client.ui;

import dev.welvotra.sandwichstation.config.StationConfigStore;
import dev.welvotra.sandwichstation.menu.SandwichStationMenu;
import dev.welvotra.sandwichstation.menu.StationMenuConstants;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the station screen onto a {@link DrawSurface}.
 */
public final class StationScreenView {

    /**
     * Thickness of each bevel layer; the panel fills step inward by multiples of it.
     */
    private static final int BEVEL = 1;
    /**
     * Slot wells use the bevel thickness as their frame, so a 16-pixel slot becomes an 18-pixel
     * well.
     */
    private static final int SLOT_FRAME = BEVEL;

    private StationScreenView() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * Refreshes the slot hint examples when the screen opens.
     */
    public static void onScreenOpened() {
        // Rebuilding here picks up tag contents when the screen opens instead of on every frame.
        SlotHintCarousel.refreshExamples();
    }

    /**
     * Draws the background panel, slots, arrow and slot hints.
     */
    public static void drawPanel(DrawSurface surface, SandwichStationMenu menu, int left, int top) {
        // Opposite corner of the panel; every frame fill below is inset from these edges.
        int right = left + StationScreenStyleConstants.PANEL_WIDTH;
        int bottom = top + StationScreenStyleConstants.PANEL_HEIGHT;

        // Each later fill covers this one, leaving the border visible only in the outer BEVEL-wide
        // ring.
        surface.fill(left, top, right, bottom, StationScreenStyleConstants.COLOR_BORDER);
        surface.fill(
            left + BEVEL, top + BEVEL, right - BEVEL, bottom - BEVEL,
            StationScreenStyleConstants.COLOR_PANEL_HIGHLIGHT
        );
        // Starts one step further in at top and left but keeps the highlight's bottom and right,
        // so a light edge remains on top and left.
        surface.fill(
            left + 2 * BEVEL, top + 2 * BEVEL, right - BEVEL, bottom - BEVEL,
            StationScreenStyleConstants.COLOR_PANEL_SHADOW
        );
        // Inset one more step at bottom and right, leaving a dark edge there under the light one
        // opposite.
        surface.fill(
            left + 2 * BEVEL, top + 2 * BEVEL, right - 2 * BEVEL, bottom - 2 * BEVEL,
            StationScreenStyleConstants.COLOR_PANEL
        );

        // Hints come last so they lie over the empty slot wells drawn before them.
        drawSectionBand(surface, left, top);
        drawStationSlots(surface, left, top);
        drawArrow(surface, left, top);
        drawPlayerSlots(surface, left, top);
        drawSlotHints(surface, menu, left, top);
    }

    /**
     * Draws the screen title and the inventory title.
     */
    public static void drawLabels(DrawSurface surface, Component title, Component inventoryTitle) {
        surface.drawText(title, StationScreenStyleConstants.TITLE_X, StationScreenStyleConstants.TITLE_Y,
            StationScreenStyleConstants.COLOR_TITLE);
        surface.drawText(inventoryTitle, StationScreenStyleConstants.INVENTORY_LABEL_X,
            StationScreenStyleConstants.INVENTORY_LABEL_Y, StationScreenStyleConstants.COLOR_TITLE);
    }

    /**
     * Draws faded example items in empty base and usable ingredient slots.
     */
    private static void drawSlotHints(DrawSurface surface, SandwichStationMenu menu, int left, int top) {
        // One timestamp for the whole frame keeps every hint in the same fade phase.
        long now = System.currentTimeMillis();

        // Hints show only in empty slots, so they never cover a real item.
        if (!menu.hasBaseItem()) {
            drawGhost(surface, SlotHintCarousel.getBaseExampleOrEmpty(now),
                left + StationMenuConstants.BASE_SLOT_X, top + StationMenuConstants.BASE_SLOT_Y,
                SlotHintCarousel.getScrimColor(now, SlotHintCarousel.BASE_CYCLE_MILLIS,
                    StationScreenStyleConstants.COLOR_SLOT));
        }

        // Read on every draw rather than cached, so the hinted slots follow the current config.
        int usableSlots = StationConfigStore.getConfig().getNutrition().getMaxIngredientSlots();
        // All filling hints share one scrim because they share one cycle length; only their items
        // differ.
        int scrim = SlotHintCarousel.getScrimColor(now, SlotHintCarousel.FILLING_CYCLE_MILLIS,
            StationScreenStyleConstants.COLOR_SLOT);
        for (int ingredient = 0; ingredient < usableSlots; ingredient++) {
            if (menu.hasIngredientItem(ingredient)) {
                continue;
            }
            // Row-major order: with 3 columns, ingredient 5 lands at column 2, row 1.
            int column = ingredient % StationMenuConstants.INGREDIENT_COLUMN_COUNT;
            int row = ingredient / StationMenuConstants.INGREDIENT_COLUMN_COUNT;
            // The ingredient index shifts the carousel step so neighbouring slots show different
            // examples.
            drawGhost(surface, SlotHintCarousel.getFillingExampleOrEmpty(now, ingredient),
                left + StationMenuConstants.INGREDIENT_GRID_X + column * StationMenuConstants.SLOT_SIZE,
                top + StationMenuConstants.INGREDIENT_GRID_Y + row * StationMenuConstants.SLOT_SIZE, scrim);
        }
    }

    private static void drawGhost(DrawSurface surface, ItemStack example, int slotX, int slotY, int scrim) {
        // Empty when the tags supplied no examples, in which case the slot stays plain.
        if (!example.isEmpty()) {
            surface.drawGhostItem(example, slotX, slotY, scrim);
        }
    }

    /**
     * Divider lines below the title and above the player inventory.
     */
    private static void drawSectionBand(DrawSurface surface, int left, int top) {
        // One-pixel line inset 6 pixels from each side, just below the title row.
        surface.fill(
            left + 6, top + 16, left + StationScreenStyleConstants.PANEL_WIDTH - 6,
            top + 17, StationScreenStyleConstants.COLOR_SECTION
        );
        surface.fill(
            left + 6, top + StationMenuConstants.INGREDIENT_GRID_Y + 56, left + StationScreenStyleConstants.PANEL_WIDTH - 6,
            top + StationMenuConstants.INGREDIENT_GRID_Y + 57, StationScreenStyleConstants.COLOR_SECTION
        );
    }

    /**
     * The base slot, the 3x3 ingredient grid and the result slot.
     */
    private static void drawStationSlots(DrawSurface surface, int left, int top) {
        // Base slot
        drawSlotWell(surface, left + StationMenuConstants.BASE_SLOT_X, top + StationMenuConstants.BASE_SLOT_Y,
            StationScreenStyleConstants.COLOR_SLOT);

        // Ingredient grid; slots beyond the configured limit are drawn as locked.
        int usableSlots = StationConfigStore.getConfig().getNutrition().getMaxIngredientSlots();
        // Every grid slot gets a well, usable or not; with a limit of 5 in a 9-slot grid, indices
        // 5 to 8 get the locked color.
        for (int ingredient = 0; ingredient < StationMenuConstants.INGREDIENT_SLOT_COUNT; ingredient++) {
            int column = ingredient % StationMenuConstants.INGREDIENT_COLUMN_COUNT;
            int row = ingredient / StationMenuConstants.INGREDIENT_COLUMN_COUNT;
            int color = ingredient < usableSlots
                ? StationScreenStyleConstants.COLOR_SLOT
                : StationScreenStyleConstants.COLOR_SLOT_LOCKED;
            drawSlotWell(surface, left + StationMenuConstants.INGREDIENT_GRID_X + column * StationMenuConstants.SLOT_SIZE,
                top + StationMenuConstants.INGREDIENT_GRID_Y + row * StationMenuConstants.SLOT_SIZE, color);
        }

        // Result slot
        drawSlotWell(surface, left + StationMenuConstants.RESULT_SLOT_X, top + StationMenuConstants.RESULT_SLOT_Y,
            StationScreenStyleConstants.COLOR_RESULT_SLOT);
    }

    /**
     * The player inventory and hotbar.
     */
    private static void drawPlayerSlots(DrawSurface surface, int left, int top) {
        // Main inventory
        for (int slot = 0; slot < StationMenuConstants.PLAYER_INVENTORY_SLOT_COUNT; slot++) {
            // Nine slots per row, the width of the player inventory.
            int column = slot % 9;
            int row = slot / 9;
            drawSlotWell(surface, left + StationMenuConstants.PLAYER_INVENTORY_X + column * StationMenuConstants.SLOT_SIZE,
                top + StationMenuConstants.PLAYER_INVENTORY_Y + row * StationMenuConstants.SLOT_SIZE, StationScreenStyleConstants.COLOR_SLOT);
        }

        // Hotbar
        for (int slot = 0; slot < StationMenuConstants.PLAYER_HOTBAR_SLOT_COUNT; slot++) {
            // The hotbar shares the inventory's x origin and uses its own row.
            drawSlotWell(surface, left + StationMenuConstants.PLAYER_INVENTORY_X + slot * StationMenuConstants.SLOT_SIZE,
                top + StationMenuConstants.PLAYER_HOTBAR_Y, StationScreenStyleConstants.COLOR_SLOT);
        }
    }

    private static void drawSlotWell(DrawSurface surface, int slotX, int slotY, int color) {
        // Shadow square one frame width larger on every side, forming the well's outline.
        surface.fill(slotX - SLOT_FRAME, slotY - SLOT_FRAME,
            slotX + 16 + SLOT_FRAME, slotY + 16 + SLOT_FRAME, StationScreenStyleConstants.COLOR_SLOT_SHADOW);
        // The face covers the shadow's center, so only the frame of the shadow stays visible.
        surface.fill(slotX, slotY, slotX + 16, slotY + 16, color);
    }

    /**
     * The arrow pointing to the result slot.
     */
    private static void drawArrow(DrawSurface surface, int left, int top) {
        // Absolute y of the arrow's middle row.
        int arrowY = top + StationScreenStyleConstants.ARROW_CENTER_Y;
        int color = StationScreenStyleConstants.COLOR_ARROW;

        // Shaft
        surface.fill(left + StationScreenStyleConstants.ARROW_LEFT_X, arrowY - 1,
            left + StationScreenStyleConstants.ARROW_RIGHT_X - 4, arrowY + 2, color);
        // Head
        for (int step = 0; step < 4; step++) {
            // Each step moves one column right and trims a row top and bottom, tapering from 7
            // rows to 1 to form the tip.
            surface.fill(
                left + StationScreenStyleConstants.ARROW_RIGHT_X - 4 + step,
                arrowY - 3 + step,
                left + StationScreenStyleConstants.ARROW_RIGHT_X - 3 + step,
                arrowY + 4 - step,
                color
            );
        }
    }
}
