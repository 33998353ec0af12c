// Stand-in for DataFixerUpper's codec: here it writes a value to JSON and reads it back.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    JsonElement encode(A value);

    A decode(JsonElement json);
}
