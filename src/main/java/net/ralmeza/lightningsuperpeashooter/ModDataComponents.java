/*
 * Registers an item data component that is both saved and synced and holds a shooting state: burst
 * flag, remaining bullets, next shoot tick and wave count. Saving uses CODEC, which writes only
 * remainingBullets and restores the other three as false, 0 and 0 on load. Network sync uses
 * STREAM_CODEC and carries all four fields. The record is immutable, so its helper methods return
 * new instances that callers must store back on the item.
 */
package net.ralmeza.lightningsuperpeashooter;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {

    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "lightningsuperpeashooter");

    /**
     * Registered under "shoot_state" in the mod namespace. persistent makes the value save with
     * the item stack, and networkSynchronized sends it to clients.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ShootStateComponent>> SHOOT_STATE_COMPONENT =
            DATA_COMPONENTS.register("shoot_state",
                    () -> DataComponentType.<ShootStateComponent>builder()
                            .persistent(ShootStateComponent.CODEC)
                            .networkSynchronized(ShootStateComponent.STREAM_CODEC)
                            .build());

    /**
     * Component order here is the order in which STREAM_CODEC and FULL_CODEC pass values to
     * ShootStateComponent::new, so reordering the fields means changing both.
     */
    public record ShootStateComponent(
            boolean isBurst,
            int remainingBullets,
            int nextShootTick,
            int waveCount
    ) {
        // 简化版本的CODEC，只包含剩余子弹数
        public static final Codec<ShootStateComponent> CODEC = Codec.INT.fieldOf("RemainingBullets")
                .xmap(
                        remaining -> new ShootStateComponent(false, remaining, 0, 0),
                        ShootStateComponent::remainingBullets
                )
                .codec()
                .stable();

        // 完整版本的CODEC，包含所有状态
        public static final Codec<ShootStateComponent> FULL_CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        Codec.BOOL.fieldOf("is_burst").forGetter(ShootStateComponent::isBurst),
                        Codec.INT.fieldOf("remaining_bullets").forGetter(ShootStateComponent::remainingBullets),
                        Codec.INT.fieldOf("next_shoot_tick").forGetter(ShootStateComponent::nextShootTick),
                        Codec.INT.fieldOf("wave_count").forGetter(ShootStateComponent::waveCount)
                ).apply(instance, ShootStateComponent::new)
        );

        /**
         * Writes the boolean and then three variable-length ints in declaration order; reading
         * uses the same order, so client and server must share this definition.
         */
        public static final StreamCodec<FriendlyByteBuf, ShootStateComponent> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.BOOL, ShootStateComponent::isBurst,
                ByteBufCodecs.VAR_INT, ShootStateComponent::remainingBullets,
                ByteBufCodecs.VAR_INT, ShootStateComponent::nextShootTick,
                ByteBufCodecs.VAR_INT, ShootStateComponent::waveCount,
                ShootStateComponent::new
        );

        public ShootStateComponent withNewState(boolean newIsBurst, int newRemainingBullets,
                                                int newNextShootTick, int newWaveCount) {
            // Builds a fresh state purely from the arguments; none of this instance's values carry
            // over.
            return new ShootStateComponent(newIsBurst, newRemainingBullets, newNextShootTick, newWaveCount);
        }

        public ShootStateComponent setNextShootTick(int nextTick) {
            // Copies every field except nextShootTick, which takes the given value.
            return new ShootStateComponent(this.isBurst, this.remainingBullets, nextTick, this.waveCount);
        }

        /**
         * Adds the deltas without clamping. For example, remainingBullets 5 and waveCount 2 with
         * updateCount(-1, 1) give 4 and 3, and repeated negative changes can go below zero.
         */
        public ShootStateComponent updateCount(int bulletChange, int waveChange) {
            return new ShootStateComponent(
                    this.isBurst,
                    this.remainingBullets + bulletChange,
                    this.nextShootTick,
                    this.waveCount + waveChange
            );
        }
    }


}
