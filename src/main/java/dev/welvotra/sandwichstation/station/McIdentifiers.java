package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.SandwichStation;

import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.FontDescription;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;

/**
 * Wraps the Minecraft registry, identifier, tag, item, effect, and font calls the station needs.
 */
@UtilityClass
public class McIdentifiers {
    /** Sprite-font file holding the hunger and saturation icon glyphs. */
    private static final String ICON_FONT_PATH = "icons";

    /** @return a namespaced item tag key */
    public static TagKey<Item> createAndGetItemTag(String namespace, String path) {
        return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(namespace, path));
    }

    /**
     * Builds an item tag key from a string tag id, or null when the id does not parse as an
     * identifier.
     */
    public static TagKey<Item> parseAndGetItemTagOrNull(String tagId) {
        Identifier location = Identifier.tryParse(tagId);
        // Unparseable ids yield null rather than throwing.
        return location == null ? null : TagKey.create(Registries.ITEM, location);
    }

    /** @return the namespaced registry id of an item, or an empty string when it has none */
    public static String getItemId(Item item) {
        Identifier location = BuiltInRegistries.ITEM.getKey(item);
        // Callers receive an empty string instead of null for unregistered items.
        return location == null ? "" : location.toString();
    }

    /** @return the item registered under the given namespaced id, or null when absent or unparseable */
    public static Item findItemByIdOrNull(String itemId) {
        Identifier location = Identifier.tryParse(itemId);
        // Both an unparseable id and an unregistered id give null.
        return location == null ? null : BuiltInRegistries.ITEM.getOptional(location).orElse(null);
    }

    /**
     * Builds a potion effect instance for a namespaced effect id, or null when the id does not
     * parse or names no known effect. The returned instance's duration is the given tick count.
     */
    public static MobEffectInstance createAndGetEffectInstanceOrNull(String effectId, int durationTicks, int amplifier) {
        Identifier location = Identifier.tryParse(effectId);
        if (location == null) {
            return null;
        }
        // An id that parses but names no registered effect gives null.
        Holder<MobEffect> effect = BuiltInRegistries.MOB_EFFECT.get(location).orElse(null);
        return effect == null ? null : new MobEffectInstance(effect, durationTicks, amplifier);
    }

    /** @return the namespaced registry id of a potion effect, or an empty string when it has none */
    public static String getEffectId(MobEffectInstance instance) {
        Identifier location = BuiltInRegistries.MOB_EFFECT.getKey(instance.getEffect().value());
        // An empty string signals an unregistered effect; effect lists filter on it.
        return location == null ? "" : location.toString();
    }

    /** @return the items registered under an item tag; empty while the tag has no values or is unbound */
    public static List<Item> createAndGetItemsInTag(TagKey<Item> tag) {
        // This scans the whole item registry on every call, so the cost grows with the number of
        // registered items.
        return BuiltInRegistries.ITEM.stream().filter(item -> item.builtInRegistryHolder().is(tag)).toList();
    }

    /** @return a style that renders the mod's hunger/saturation icon glyphs from the icon font */
    public static Style createAndGetIconStyle() {
        // White is forced so the glyph is not tinted by the surrounding line's colour.
        return Style.EMPTY
                .withFont(new FontDescription.Resource(Identifier.fromNamespaceAndPath(SandwichStation.MOD_ID, ICON_FONT_PATH)))
                .withColor(ChatFormatting.WHITE);
    }
}
