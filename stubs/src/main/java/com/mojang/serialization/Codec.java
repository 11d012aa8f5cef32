// Stand-in for Mojang's serialization Codec.
package com.mojang.serialization;

import java.util.function.*;

import com.google.gson.*;

public interface Codec<A> {
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
    JsonElement encode(A value);
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    /**
     * A missing field passes null to the element decoder, unlike DataFixerUpper, which returns an
     * error result.
     */
    default MapCodec<A> fieldOf(String name) { return MapCodec.of((value, object) -> object.add(name, encode(value)), object -> decode(object.get(name))); }

    default Codec<A> stable() { return this; }
}
