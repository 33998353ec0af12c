package dev.welvotra.sandwichstation.menu;

import net.minecraft.world.SimpleContainer;

/**
 * The station's base and ingredient slots. Every change runs the change listener, so the menu
 * recomputes its result.
 */
public final class StationInputContainer extends SimpleContainer {
    private Runnable changeListener = () -> {
    };

    public StationInputContainer() {
        super(StationMenuConstants.INPUT_CONTAINER_SIZE);
    }

    public void setChangeListener(final Runnable listener) {
        changeListener = listener;
    }

    @Override
    public void setChanged() {
        super.setChanged();
        changeListener.run();
    }
}
