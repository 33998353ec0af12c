package dev.welvotra.sandwichstation.config;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import lombok.experimental.UtilityClass;

/**
 * Normalizes item and tag identifiers used by the config allow/block lists.
 * Tags are written as {@code #namespace:path}.
 */
@UtilityClass
public class ItemIdNormalizer {

    /**
     * Prefix marking a tag reference.
     */
    public static final String TAG_PREFIX = "#";
    /**
     * Used when a body has no colon; the check looks only for any colon, so "a:b:c" is kept as-is.
     */
    private static final String DEFAULT_NAMESPACE = "minecraft";

    /**
     * Trims and lowercases the value and applies the default {@code minecraft:}
     * namespace when none is present, leaving any leading {@code #} (tag marker)
     * intact.
     *
     * <p>
     * Examples:
     * </p>
     * <ul>
     * <li>{@code forge:cooked_chicken} → {@code forge:cooked_chicken}</li>
     * <li>{@code cooked_beef} → {@code minecraft:cooked_beef}</li>
     * <li>{@code #forge:bread_loaves} → {@code #forge:bread_loaves}</li>
     * <li>{@code #vegetable} → {@code #minecraft:vegetable}</li>
     * </ul>
     *
     * @param rawId the raw config entry, item id or {@code #tag}
     * @return the lowercased, namespace-qualified value; empty when {@code rawId}
     *         is null, blank, or just the tag marker
     */
    public static String createAndGetNormalizedId(final String rawId) {
        if (rawId == null) {
            return "";
        }
        // Trimming and lowercasing happen before the tag check, so " #Forge:Bread " becomes
        // "#forge:bread". Locale.ROOT avoids locale-specific case mapping.
        String trimmed = rawId.trim().toLowerCase(Locale.ROOT);
        // Empty and lone "#" return the empty string, which callers treat as "drop this entry".
        if (trimmed.isEmpty() || trimmed.equals(TAG_PREFIX)) {
            return "";
        }
        boolean isTag = trimmed.startsWith(TAG_PREFIX);
        String body = isTag ? trimmed.substring(TAG_PREFIX.length()) : trimmed;
        // Cannot trigger after the lone-"#" check above, because a trimmed "#" plus more text
        // always leaves a body.
        if (body.isEmpty()) {
            return "";
        }
        // The body is not validated, so "#:" or "a b" pass through unchanged.
        String qualified = body.contains(":") ? body : DEFAULT_NAMESPACE + ":" + body;
        return isTag ? TAG_PREFIX + qualified : qualified;
    }

    /**
     * Normalizes a list of ids/tags, dropping empty results and de-duplicating
     * while preserving order.
     *
     * @param rawIds the raw entries; may be null
     * @return a normalized, de-duplicated list (never null)
     */
    public static List<String> createAndGetNormalizedIds(final List<String> rawIds) {
        if (rawIds == null) {
            return new ArrayList<>();
        }
        // A LinkedHashSet keeps first-seen order while removing duplicates found after
        // normalization; "Bread" and "minecraft:bread" collapse into one.
        LinkedHashSet<String> normalized = new LinkedHashSet<>();
        for (String rawId : rawIds) {
            String id = createAndGetNormalizedId(rawId);
            if (!id.isEmpty()) {
                normalized.add(id);
            }
        }
        return new ArrayList<>(normalized);
    }

    /**
     * Whether a normalized id refers to a tag (carries the {@code #} marker).
     *
     * @param normalizedId an already-normalized id
     * @return true when it is a {@code #tag} reference
     */
    public static boolean isTagReference(final String normalizedId) {
        // Throws on null. Expects output from createAndGetNormalizedId.
        return normalizedId.startsWith(TAG_PREFIX);
    }

    /**
     * Returns the raw tag id without the {@code #} marker.
     *
     * @param normalizedTagReference a normalized {@code #tag} reference
     * @return the tag id body, e.g. {@code forge:bread_loaves}
     */
    public static String getTagIdWithoutPrefix(final String normalizedTagReference) {
        // Assumes the prefix is present; without it, the first character is cut off.
        return normalizedTagReference.substring(TAG_PREFIX.length());
    }
}
