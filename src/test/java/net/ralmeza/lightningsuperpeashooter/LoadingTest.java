/*
 * Checks the loading order. Right after construction, every deferred holder throws
 * NullPointerException, since no register event has fired yet. After start, each holder resolves
 * to an entry in the mod's namespace, and the container's common config is the mod's spec.
 */
package net.ralmeza.lightningsuperpeashooter;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.*;

import org.junit.jupiter.api.*;
import net.minecraft.client.main.*;
import net.minecraft.core.registries.*;

class LoadingTest {
    @Test
    void registersEntriesOnRegisterEventAndTheCommonConfig() {
        Main main = Main.construct("Tester");
        List<Supplier<?>> holders = List.of(ModRegistries.EP, ModRegistries.EMGP, ModRegistries.EORB, ModRegistries.ELECTRIC_ORB,
                ModRegistries.EGP, ModDataComponents.SHOOT_STATE_COMPONENT);
        holders.forEach(holder -> assertThrows(NullPointerException.class, holder::get));

        main.start();

        holders.forEach(holder -> assertEquals("lightningsuperpeashooter", Registries.IDS.get(holder.get()).namespace()));
        assertSame(ModConfig.SPEC, main.container.getConfigs().get(net.neoforged.fml.config.ModConfig.Type.COMMON));
    }
}
