/*
 * Paints the sandwich station screen's background by filling solid rectangles on a DrawSurface.
 * drawBackground lays out the grey outer panel, the wooden cutting board, the output socket and an
 * embossed arrow at fixed offsets from the panel's top-left corner. drawSlotWell can be called
 * separately per slot. Every shape is built by overlapping fills, so the order of the fill calls
 * decides which colour ends up on top.
 */
package dev.welvotra.sandwichstation.client.ui;

import lombok.experimental.UtilityClass;

@UtilityClass
public class StationScreenBackground {

  private static final int SLOT_CONTENT_SIZE = 16;
  private static final int BOARD_PLANK_SPACING = 17;

  /** The grey station panel with the cutting board, output socket and arrow. */
  public void drawBackground(DrawSurface surface, int left, int top) {
    // Outer panel, 176 by 186 pixels. It is drawn first because everything after it paints over
    // it.
    drawRaisedPanel(
        surface, left, top, StationScreenStyleConstants.PANEL_WIDTH, StationScreenStyleConstants.PANEL_HEIGHT,
        0xFFC6C6C6, 0xFFFFFFFF, 0xFF555555);
    // Cutting board with plank lines.
    drawCuttingBoard(surface, left + 7, top + 22);
    // Output socket.
    drawRaisedPanel(
        surface, left + 144 - 8, top + 47 - 8, 32, 32, 0xFFDDD5C7, 0xFFF9E9E9, 0xFF8E877D);
    // The arrow is drawn twice, shadow first, so it looks embossed.
    drawArrowShape(surface, left + 117 + 1, top + 48 + 1, 0xFF8B8B8B);
    drawArrowShape(surface, left + 117, top + 48, 0xFFF2F2F2);
  }

  /** Recessed well behind a 16px slot. */
  public void drawSlotWell(
      DrawSurface surface, int slotX, int slotY, int color, int shadow, int highlight) {
    // The three fills are stacked. The shadow square leaves a 1-pixel dark band above and left of
    // the slot. The highlight square is shifted one pixel and leaves a light band below and right.
    // The colour covers the 16 by 16 interior, so the well looks sunken.
    surface.fill(slotX - 1, slotY - 1, slotX + SLOT_CONTENT_SIZE + 1, slotY + SLOT_CONTENT_SIZE + 1, shadow);
    surface.fill(slotX, slotY, slotX + SLOT_CONTENT_SIZE + 1, slotY + SLOT_CONTENT_SIZE + 1, highlight);
    surface.fill(slotX, slotY, slotX + SLOT_CONTENT_SIZE, slotY + SLOT_CONTENT_SIZE, color);
  }

  /** A panel with rounded corners and a three-pixel bevel. */
  private void drawRaisedPanel(
      DrawSurface surface,
      int left,
      int top,
      int width,
      int height,
      int color,
      int highlight,
      int shadow) {
    int right = left + width;
    int bottom = top + height;
    // These two dark fills, each 2 pixels short along one axis, form a 1-pixel outline with the
    // corners cut off, which gives the rounded look.
    surface.fill(left + 2, top, right - 2, bottom, 0xFF080808);
    surface.fill(left, top + 2, right, bottom - 2, 0xFF080808);
    surface.fill(left + 2, top + 1, right - 2, bottom - 1, highlight);
    surface.fill(left + 1, top + 2, right - 1, bottom - 2, highlight);
    // The shadow fill runs to right-1 and bottom-1. The colour fill stops at right-3 and bottom-3,
    // so a 2-pixel shadow band shows on the bottom and right, and highlight stays on the top and
    // left.
    surface.fill(left + 3, top + 3, right - 1, bottom - 1, shadow);
    surface.fill(left + 3, top + 3, right - 3, bottom - 3, color);
  }

  private void drawCuttingBoard(DrawSurface surface, int left, int top) {
    drawRaisedPanel(surface, left, top, 108, 64, 0xFFBC945C, 0xFFE7C48D, 0xFF725235);
    int grainRight = left + 108 - 4;
    // With a 64-pixel board, plank lines start at offsets 15, 32 and 49. The next one, 66, is past
    // the limit of 60. Each line is 2 pixels tall, dark over light.
    for (int grainY = top + 15; grainY < top + 64 - 4; grainY += BOARD_PLANK_SPACING) {
      surface.fill(left + 4, grainY, grainRight, grainY + 1, 0xFFA67F4D);
      surface.fill(left + 4, grainY + 1, grainRight, grainY + 2, 0xFFCCA66E);
    }
    drawGrainAccent(surface, left + 7, top + 6, 15);
    drawGrainAccent(surface, left + 26, top + 11, 8);
    drawGrainAccent(surface, left + 10, top + 55, 21);
    drawGrainAccent(surface, left + 88, top + 4, 11);
    drawGrainAccent(surface, left + 90, top + 58, 10);
  }

  private void drawGrainAccent(DrawSurface surface, int left, int top, int width) {
    surface.fill(left, top, left + width, top + 1, 0xFFD0AB73);
  }

  private void drawArrowShape(DrawSurface surface, int left, int top, int color) {
    // The shaft is 11 pixels wide and spans rows 4 to 10.
    surface.fill(left, top + 4, left + 11, top + 11, color);
    for (int step = 0; step < 8; step++) {
      // Head columns start one pixel inside the shaft's end. Column step covers rows step to
      // 15-step, so 15 rows at step 0 narrow to 1 row at step 7, making a right-pointing triangle.
      int column = left + 11 - 1 + step;
      surface.fill(column, top + step, column + 1, top + 16 - 1 - step, color);
    }
  }
}
