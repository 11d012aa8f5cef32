// Stand-in for Mojang's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import java.util.function.*;
import java.util.stream.*;

import com.google.gson.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()).codec(); }
    private void write(O value, JsonObject object) { field.encode(getter.apply(value), object); }

    public static final class Instance<O> {
        /**
         * Only a four-field group exists here, while the library's Instance offers groups of one
         * to sixteen fields.
         */
        public <A, B, C, D> Group<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new Group<>(a, b, c, d);
        }
    }

    public record Group<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
        public MapCodec<O> apply(Instance<O> instance, Function4<A, B, C, D, O> constructor) {
            return MapCodec.of((value, object) -> Stream.of(a, b, c, d).forEach(field -> field.write(value, object)),
                    object -> constructor.apply(a.field.decode(object), b.field.decode(object), c.field.decode(object), d.field.decode(object)));
        }
    }
}
