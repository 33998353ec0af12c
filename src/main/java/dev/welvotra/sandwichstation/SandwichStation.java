package dev.welvotra.sandwichstation;

import lombok.experimental.UtilityClass;

/**
 * Shared constants for SandwichStation.
 */
@UtilityClass
public class SandwichStation {

    /**
     * Namespace shared by the common module and the loader-specific modules.
     */
    public final String MOD_ID = "sandwichstation";

    /**
     * Path segment for the station block, item, and menu.
     */
    public final String STATION_ID = "sandwich_station";

    /**
     * Path segment for the lowest-tier sandwich item.
     */
    public final String HUMBLE_SANDWICH_ID = "humble_sandwich";

    /**
     * Path segment for the regular sandwich item.
     */
    public final String SANDWICH_ID = "sandwich";

    /**
     * Path segment for the decent sandwich item.
     */
    public final String DECENT_SANDWICH_ID = "decent_sandwich";

    /**
     * Path segment for the sandwich pack item.
     */
    public final String SANDWICH_PACK_ID = "sandwich_pack";

    /**
     * NBT key storing the sandwich composition.
     */
    public final String COMPOSITION_TAG_KEY = "Composition";

    /**
     * NBT key storing the pack data.
     */
    public final String PACK_TAG_KEY = "Pack";
}
