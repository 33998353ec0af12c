// Stand-in for the game's styled text component.
package net.minecraft.network.chat;

import java.util.IllegalFormatException;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting color) {
        style = style.withColor(color);
        return this;
    }

    public MutableComponent withStyle(Style newStyle) {
        style = newStyle;
        return this;
    }

    @Override
    public String getString() {
        if (key == null) return text;
        Object[] resolved = new Object[args.length];
        for (int index = 0; index < args.length; index++) {
            resolved[index] = args[index] instanceof Component component ? component.getString() : String.valueOf(args[index]);
        }
        String pattern = Language.getInstance().getOrDefault(key);
        try {
            // String.format takes every Java conversion, but the game's translations accept only
            // %s, %n$s and %%, so some patterns format here but not in the game.
            return String.format(Locale.ROOT, pattern, resolved);
        } catch (IllegalFormatException exception) {
            return pattern;
        }
    }

    @Override
    public String toString() { return getString(); }
}
