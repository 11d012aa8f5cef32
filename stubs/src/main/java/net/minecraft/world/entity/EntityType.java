// Stand-in for Minecraft's EntityType; its builder is the type itself.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    float width = 0.6F;
    float height = 1.8F;

    EntityType(EntityFactory<T> factory) { this.factory = factory; }
    public T create(Level level) { return factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> extends EntityType<T> {
        private Builder(EntityFactory<T> factory) { super(factory); }
        /**
         * The category is dropped.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** The host hands every entity to the client. */
        public Builder<T> clientTrackingRange(int chunks) { return this; }
        /**
         * Ignored here, unlike Minecraft, where it sets how often updates are sent.
         */
        public Builder<T> updateInterval(int ticks) { return this; }
        public EntityType<T> build(String id) { return this; }
    }
}
