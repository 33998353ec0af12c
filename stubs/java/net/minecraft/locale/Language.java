// Stand-in for the game's language table, filled from the loaded en_us.json files.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> translations = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    public void putAll(Map<String, String> entries) { translations.putAll(entries); }

    /** @return the translation, or the key itself when none is loaded, as the game shows it */
    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }
}
