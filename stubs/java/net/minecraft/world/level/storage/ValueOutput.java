// Stand-in for the game's save output: named values written into a JSON object.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public final class ValueOutput {
    private final JsonObject json;

    public ValueOutput(JsonObject json) {
        this.json = json;
    }

    public <T> void store(String key, Codec<T> codec, T value) { json.add(key, codec.encode(value)); }
}
