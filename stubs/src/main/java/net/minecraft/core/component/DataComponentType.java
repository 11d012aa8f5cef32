// Stand-in for Minecraft's DataComponentType; its builder is the type itself.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public class DataComponentType<T> {
    private Codec<T> codec;
    private StreamCodec<? super FriendlyByteBuf, T> streamCodec;

    public static <T> DataComponentType<T> builder() { return new DataComponentType<>(); }
    public Codec<T> codec() { return codec; }
    public StreamCodec<? super FriendlyByteBuf, T> streamCodec() { return streamCodec; }

    public DataComponentType<T> persistent(Codec<T> codec) {
        this.codec = codec;
        return this;
    }

    public DataComponentType<T> networkSynchronized(StreamCodec<? super FriendlyByteBuf, T> streamCodec) {
        this.streamCodec = streamCodec;
        return this;
    }

    /**
     * Returns this object; Minecraft builds a new type, deriving an unset stream codec.
     */
    public DataComponentType<T> build() { return this; }
}
