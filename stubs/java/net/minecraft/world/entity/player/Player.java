// Stand-in for the game's player: inventory, hands, food data, the open menu, an item being eaten, sounds heard.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Player extends LivingEntity {
    public static final int EATING_TICKS = 32;
    protected static final Logger LOGGER = LoggerFactory.getLogger("standin");
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private final List<SoundEvent> soundsPlayed = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    private boolean creative;
    private InteractionHand usingHand;
    private int useTicksLeft;

    protected Player(Level level) {
        super(level);
    }

    public Inventory getInventory() { return inventory; }

    public FoodData getFoodData() { return foodData; }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : inventory.getOffhand();
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.setItem(inventory.getSelectedSlot(), stack);
        } else {
            inventory.setOffhand(stack);
        }
    }

    /**
     * Always true here; the game's Player reads this from its abilities.
     */
    public boolean mayBuild() { return true; }

    public boolean isCreative() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        soundsPlayed.add(sound);
        LOGGER.info("[sound] {} at volume {} pitch {}", sound.location(), volume, pitch);
    }

    public List<SoundEvent> getSoundsPlayed() { return soundsPlayed; }

    public void startUsingItem(InteractionHand hand) {
        usingHand = hand;
        // Every use lasts a fixed 32 ticks here; the game takes the duration from the held item.
        useTicksLeft = EATING_TICKS;
    }

    /** One game tick: an item in use finishes after its use time; a menu no longer valid is closed. */
    public void tick() {
        if (usingHand != null && --useTicksLeft <= 0) {
            InteractionHand hand = usingHand;
            usingHand = null;
            ItemStack stack = getItemInHand(hand);
            setItemInHand(hand, stack.getItem().finishUsingItem(stack, level(), this));
        }
        if (containerMenu != null && !containerMenu.stillValid(this)) closeContainer();
    }

    public void closeContainer() {
        if (containerMenu != null) {
            containerMenu.removed(this);
            // Leaves no menu open; the game's player falls back to its own inventory menu instead.
            containerMenu = null;
        }
    }
}
