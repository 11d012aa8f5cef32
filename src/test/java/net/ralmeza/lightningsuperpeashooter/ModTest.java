/*
 * Shared fixture for the mod tests: a host built and started once, plus a fresh server level with
 * one player for each test. Tests change config only through set, which records each old value so
 * that restoreConfig puts them all back after every test.
 */
package net.ralmeza.lightningsuperpeashooter;

import java.util.*;

import org.junit.jupiter.api.*;
import net.minecraft.client.main.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;

/** The mod as the launcher loads it, and a server level with a player; config is set back after each test. */
abstract class ModTest {
    /**
     * Started once when the class loads, so every subclass can read registry holders, renderer
     * providers and the container.
     */
    static final Main MAIN = Main.construct("Tester").start();
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level);
    private final List<Runnable> restore = new ArrayList<>();

    ModTest() {
        level.addFreshEntity(player);
    }

    <T extends Comparable<? super T>> void set(ModConfigSpec.ConfigValue<T> value, T newValue) {
        T old = value.get();
        restore.add(() -> value.set(old));
        value.set(newValue);
    }

    @AfterEach
    void restoreConfig() {
        restore.forEach(Runnable::run);
    }

    static List<ElectricOrbEntity> orbs(Level level) {
        return level.getEntities().stream().filter(ElectricOrbEntity.class::isInstance).map(ElectricOrbEntity.class::cast).toList();
    }

    static LivingEntity target(Level level, double x, double z) {
        LivingEntity target = Main.TARGET.create(level);
        target.setPos(x, 0, z);
        // Targets start at 100 health, so the damage in an assertion is 100 minus the health left.
        target.setHealth(100.0F);
        level.addFreshEntity(target);
        return target;
    }
}
