// Stand-in for the game's container screen: the panel is centred; render draws the background, the slots'
// items, then the labels relative to the panel's corner.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
        playerInventoryTitle = Component.translatable("container.inventory");
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    /**
     * Draws only the background, active slots' items and the labels; the game also highlights the
     * hovered slot and draws tooltips and the carried stack.
     */
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        for (Slot slot : menu.slots) {
            if (slot.isActive()) graphics.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y);
        }
        graphics.translate(leftPos, topPos);
        renderLabels(graphics, mouseX, mouseY);
        graphics.translate(-leftPos, -topPos);
    }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /**
     * Label positions are fixed here, while the game keeps them in label position fields that
     * screens can change.
     */
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, 8, 6, 0x404040, false);
        graphics.drawString(font, playerInventoryTitle, 8, imageHeight - 94, 0x404040, false);
    }
}
