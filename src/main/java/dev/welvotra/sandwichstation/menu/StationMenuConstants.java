/*
 * Menu slot indices and screen pixel positions shared by the station menu, in menu order: base,
 * nine ingredients, result, then 27 inventory and 9 hotbar slots.
 */
package dev.welvotra.sandwichstation.menu;

import lombok.experimental.UtilityClass;

@UtilityClass
public class StationMenuConstants {
    public static final int BASE_SLOT_INDEX = 0;
    public static final int FIRST_INGREDIENT_SLOT_INDEX = 1;
    public static final int INGREDIENT_SLOT_COUNT = 9;
    public static final int INGREDIENT_COLUMN_COUNT = 3;
    /**
     * The base slot plus the nine ingredient slots; the result slot index follows right after.
     */
    public static final int INPUT_CONTAINER_SIZE = 10;
    public static final int RESULT_SLOT_INDEX = 10;
    public static final int FIRST_PLAYER_SLOT_INDEX = 11;
    public static final int PLAYER_INVENTORY_SLOT_COUNT = 27;
    public static final int PLAYER_HOTBAR_SLOT_COUNT = 9;

    /**
     * Pixel step between neighbouring slots, used for the ingredient grid and the inventory
     * layout.
     */
    public static final int SLOT_SIZE = 18;
    public static final int BASE_SLOT_X = 26;
    public static final int BASE_SLOT_Y = 48;
    public static final int INGREDIENT_GRID_X = 62;
    public static final int INGREDIENT_GRID_Y = 30;
    public static final int RESULT_SLOT_X = 134;
    public static final int RESULT_SLOT_Y = 48;
    public static final int PLAYER_INVENTORY_X = 8;
    public static final int PLAYER_INVENTORY_Y = 104;
    public static final int PLAYER_HOTBAR_Y = 162;
}
