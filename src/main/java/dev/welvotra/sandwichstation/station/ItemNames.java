package dev.welvotra.sandwichstation.station;

import lombok.experimental.UtilityClass;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;

/** Resolves how Minecraft names items and effects, which the display layers show instead of raw ids. */
@UtilityClass
public class ItemNames {
    /** @return the Minecraft item name for an id, or the raw id when Minecraft does not know it */
    public static MutableComponent createAndGetItemName(String itemId) {
        Item item = McIdentifiers.findItemByIdOrNull(itemId);
        return item == null ? Component.literal(itemId) : Component.translatable(item.getDescriptionId());
    }

    /**
     * Maps an effect id to its translation key: ids without a namespace become
     * {@code effect.minecraft.<id>}, namespaced ids {@code effect.<namespace>.<path>}.
     */
    public static String getEffectDescriptionId(String effectId) {
        // Only the first colon splits namespace from path; anything after it stays in the path.
        int separator = effectId.indexOf(':');
        if (separator < 0) {
            // A bare id such as "speed" gives "effect.minecraft.speed".
            return "effect.minecraft." + effectId;
        }
        // "mymod:glow" gives "effect.mymod.glow".
        return "effect." + effectId.substring(0, separator) + "." + effectId.substring(separator + 1);
    }
}
