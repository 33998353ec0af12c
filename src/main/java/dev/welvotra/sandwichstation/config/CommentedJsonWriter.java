package dev.welvotra.sandwichstation.config;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import lombok.experimental.UtilityClass;

/**
 * Renders a Gson {@link JsonObject} into JSON text in which entries of the
 * tree carry descriptive comments, even though {@code JsonElement} has no native
 * comment field.
 *
 * <p>The comment map is keyed by <em>dot-separated path</em>: {@code "category"}
 * labels a top-level section and {@code "category.requireEdibleIngredients"}
 * labels a key within it.
 *
 * <p>A comment attached to a path is written as {@code //} lines above that
 * {@code "key": value} entry. Array elements are never commented.
 */
@UtilityClass
public class CommentedJsonWriter {

    /** Indentation per nesting level. */
    private static final String INDENT = "  ";

    /**
     * Serializes {@code root} to JSON, prefixing each commented path with its
     * description. Each nesting level is indented by {@link #INDENT}.
     *
     * @param root     the JSON tree to render
     * @param comments dot-path to comment text; missing paths render uncommented
     * @return the rendered JSON, terminated with a newline
     */
    public static String createAndGetCommentedJson(final JsonObject root, final Map<String, String> comments) {
        StringBuilder text = new StringBuilder();
        // Paths start empty so top-level keys get bare names like "category" rather than
        // ".category", matching the comment map's keys.
        appendObject(text, root, comments, "", 0);
        // Closes the output with a trailing newline after the root's closing brace.
        text.append(System.lineSeparator());
        return text.toString();
    }

    /** Renders a JSON object at the given depth, recursing into values. */
    private static void appendObject(final StringBuilder text, final JsonObject object,
                                     final Map<String, String> comments, final String path, final int depth) {
        text.append('{');
        boolean first = true;
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (!first) {
                text.append(',');
            }
            first = false;
            // A key containing a dot yields a path that cannot be told apart from a nested one, so
            // such keys may pick up another entry's comment.
            final String childPath = path.isEmpty() ? entry.getKey() : path + "." + entry.getKey();
            // The comment goes before the entry's own newline, so its lines sit directly above the
            // key at the same indent.
            appendComment(text, comments.get(childPath), depth + 1);
            appendNewLine(text, depth + 1);
            // Keys are written unescaped; a key holding a quote or backslash would produce invalid
            // JSON.
            text.append('"').append(entry.getKey()).append("\": ");
            appendValue(text, entry.getValue(), comments, childPath, depth + 1);
        }
        // An empty object renders as "{", a newline, then "}" at the parent's indent, unlike
        // arrays, which collapse to "[]".
        appendNewLine(text, depth);
        text.append('}');
    }

    /** Renders a single value, recursing into objects; arrays and primitives inline. */
    private static void appendValue(final StringBuilder text, final JsonElement value,
                                    final Map<String, String> comments, final String path, final int depth) {
        if (value.isJsonObject()) {
            appendObject(text, value.getAsJsonObject(), comments, path, depth);
        } else if (value.isJsonArray()) {
            // No path is passed on, so nothing inside an array, including nested objects, is ever
            // commented.
            appendArray(text, value.getAsJsonArray(), depth);
        } else {
            // Primitives and null rely on Gson's toString for quoting and escaping.
            text.append(value);
        }
    }

    /** Renders an array, one element per line at {@code depth + 1}, or {@code []} when empty. */
    private static void appendArray(final StringBuilder text, final JsonArray array, final int depth) {
        if (array.isEmpty()) {
            text.append("[]");
            return;
        }
        text.append('[');
        boolean first = true;
        for (JsonElement element : array) {
            if (!first) {
                text.append(',');
            }
            first = false;
            appendNewLine(text, depth + 1);
            // Elements use Gson's compact toString, so a nested object or array inside an array
            // stays on one line.
            text.append(element);
        }
        appendNewLine(text, depth);
        text.append(']');
    }

    /** Writes one comment line per {@code \n} segment, prefixed with {@code // }; no-op when null. */
    private static void appendComment(final StringBuilder text, final String comment, final int depth) {
        if (comment == null) {
            return;
        }
        // Splitting on "\n" alone leaves a trailing "\r" on lines from CRLF text. Trailing empty
        // segments are dropped, so "a\n" yields a single comment line.
        for (String line : comment.split("\n")) {
            appendNewLine(text, depth);
            text.append("// ").append(line);
        }
    }

    private static void appendNewLine(final StringBuilder text, final int depth) {
        text.append(System.lineSeparator());
        // Depth 2 gives four spaces.
        text.append(INDENT.repeat(depth));
    }
}
