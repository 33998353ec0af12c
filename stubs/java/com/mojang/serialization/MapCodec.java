// Stand-in for DataFixerUpper's map codec: here it decodes a value from the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Supplier;

@FunctionalInterface
public interface MapCodec<A> {
    A decode(JsonObject fields);

    /** A codec that reads nothing and makes a new value each time. */
    static <A> MapCodec<A> unit(Supplier<A> factory) {
        return fields -> factory.get();
    }
}
