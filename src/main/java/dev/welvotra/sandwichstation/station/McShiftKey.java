package dev.welvotra.sandwichstation.station;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;

/** Reports whether the Shift key is held on the client. */
@UtilityClass
public class McShiftKey {
    /** @return whether Shift is held; false when no game is running */
    public static boolean isShiftDown() {
        Minecraft client = Minecraft.getInstance();
        // getInstance can be null before the client starts, which is reported as not held.
        return client != null && client.hasShiftDown();
    }
}
