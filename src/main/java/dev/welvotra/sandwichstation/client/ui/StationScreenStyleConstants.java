/*
 * Fixed pixel layout and ARGB palette for the station screen, read by StationScreenView: panel
 * size and arrow offsets are added there to the panel's left and top, while label positions go to
 * the surface unchanged.
 */
package dev.welvotra.sandwichstation.client.ui;

/**
 * Layout and colors of the station screen.
 */
public final class StationScreenStyleConstants {

    public static final int PANEL_WIDTH = 176;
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
     * Right end of the arrow tip; the shaft stops 4 pixels short at 127 and the four head columns
     * run from 127 toward 131.
     */
    public static final int ARROW_RIGHT_X = 131;
    /**
     * Middle row of the arrow: the shaft covers rows 51 to 53 and the head's widest column covers
     * 49 to 55.
     */
    public static final int ARROW_CENTER_Y = 52;

    // Colors (ARGB).
    public static final int COLOR_PANEL = 0xFFD8BC8A;
    public static final int COLOR_PANEL_HIGHLIGHT = 0xFFF0DCB6;
    public static final int COLOR_PANEL_SHADOW = 0xFF9A7B4F;
    public static final int COLOR_BORDER = 0xFF4A3520;
    public static final int COLOR_SECTION = 0xFFC7A574;
    /**
     * The slot hint scrim keeps only this color's RGB and replaces its alpha.
     */
    public static final int COLOR_SLOT = 0xFF8A6D45;
    public static final int COLOR_SLOT_SHADOW = 0xFF6B5231;
    /**
     * Ingredient slots beyond the configured limit.
     */
    public static final int COLOR_SLOT_LOCKED = 0xFF7A6A5A;
    public static final int COLOR_RESULT_SLOT = 0xFFB5813F;
    public static final int COLOR_ARROW = 0xFF7A5C33;
    public static final int COLOR_TITLE = 0xFF3A2A16;
    public static final int COLOR_LABEL = 0xFF5A4326;

    /**
     * Throws even when reached by reflection, since the class only holds constants.
     */
    private StationScreenStyleConstants() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
