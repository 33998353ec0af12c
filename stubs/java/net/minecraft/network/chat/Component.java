// Stand-in for the game's text component: literal text or a translation key with arguments.
package net.minecraft.network.chat;

public interface Component {
    /** @return the text as the player reads it, translations resolved from the loaded language files */
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
