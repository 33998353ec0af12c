package dev.welvotra.sandwichstation.client.ui;

/**
 * Layout and colors of the station screen.
 */
public final class StationScreenStyleConstants {

    public static final int PANEL_WIDTH = 176;
    /**
     * 168 plus one extra 18-pixel slot row.
     */
    public static final int PANEL_HEIGHT = 168 + 18;

    // Label positions.
    public static final int TITLE_X = 8;
    public static final int TITLE_Y = 6;
    public static final int SECTION_LABEL_Y = 18;
    public static final int BASE_LABEL_CENTER_X = 35;
    public static final int FILLING_LABEL_CENTER_X = 89;
    public static final int INVENTORY_LABEL_X = 8;
    public static final int INVENTORY_LABEL_Y = 92;

    // Arrow toward the result slot.
    public static final int ARROW_LEFT_X = 102 + 16;
    /**
     * The head is drawn ending here, leaving a 3-pixel gap before the result slot at x 134.
     */
    public static final int ARROW_RIGHT_X = 131;
    public static final int ARROW_CENTER_Y = 52;

    // Colors (ARGB).
    public static final int COLOR_PANEL = -2573174;
    public static final int COLOR_PANEL_HIGHLIGHT = -992074;
    public static final int COLOR_PANEL_SHADOW = -6653105;
    public static final int COLOR_BORDER = -11913952;
    public static final int COLOR_SECTION = -3693196;
    public static final int COLOR_SLOT = -7705275;
    public static final int COLOR_SLOT_SHADOW = -9743823;
    /**
     * Ingredient slots beyond the configured limit.
     */
    public static final int COLOR_SLOT_LOCKED = -8754598;
    public static final int COLOR_RESULT_SLOT = -4882113;
    public static final int COLOR_ARROW = -8758221;
    public static final int COLOR_TITLE = -12965354;
    public static final int COLOR_LABEL = -10861786;

    private StationScreenStyleConstants() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
