// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

import net.neoforged.fml.config.*;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    public List<ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * No pop exists here, so every later define nests one level deeper, unlike NeoForge's
         * Builder.
         */
        public Builder push(String name) {
            section.add(name);
            return this;
        }

        /** The stand-in writes no config file. */
        public Builder comment(String comment) { return this; }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return define(new IntValue(), name, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return define(new DoubleValue(), name, defaultValue, min, max);
        }

        public ModConfigSpec build() { return spec; }

        private <T extends Comparable<? super T>, V extends ConfigValue<T>> V define(V value, String name, T defaultValue, T min, T max) {
            value.path = new ArrayList<>(section);
            value.path.add(name);
            value.defaultValue = value.value = defaultValue;
            value.min = min;
            value.max = max;
            spec.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T extends Comparable<? super T>> implements Supplier<T> {
        List<String> path;
        T defaultValue, min, max, value;

        public List<String> getPath() { return path; }

        /**
         * Gives the default as soon as the value is defined, while NeoForge throws if it is read
         * before the config loads.
         */
        @Override
        public T get() { return value; }

        /** A value outside the range is corrected to the default. */
        public void set(T value) { this.value = value.compareTo(min) < 0 || value.compareTo(max) > 0 ? defaultValue : value; }
    }

    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        @Override
        public int getAsInt() { return get(); }
    }

    public static class DoubleValue extends ConfigValue<Double> {}
}
