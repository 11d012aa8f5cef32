/*
 * Mod entry point. The loader hands over its mod bus and container, and the constructor attaches
 * the deferred registers to the bus and binds the common config spec. Entries only come into being
 * later, when the bus posts its register events, so none can be read inside this constructor.
 */
package net.ralmeza.lightningsuperpeashooter;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers the items, orb entity type, creative tab, data component and config.
 */
@Mod("lightningsuperpeashooter")
public class LightningSuperPeashooter {
    public static final Logger LOGGER = LoggerFactory.getLogger("lightningsuperpeashooter");

    public LightningSuperPeashooter(IEventBus modEventBus, ModContainer modContainer) {
        ModRegistries.ITEMS.register(modEventBus);
        ModRegistries.ENTITY_TYPES.register(modEventBus);
        ModRegistries.CREATIVE_MODE_TABS.register(modEventBus);
        ModDataComponents.DATA_COMPONENTS.register(modEventBus);
        modContainer.registerConfig(net.neoforged.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
    }
}
