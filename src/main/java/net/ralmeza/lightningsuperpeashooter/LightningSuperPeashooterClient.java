package net.ralmeza.lightningsuperpeashooter;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Loaded only on the client side, so client-only classes are never touched on a dedicated server.
 */
@Mod(value = "lightningsuperpeashooter", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "lightningsuperpeashooter", value = Dist.CLIENT)
public class LightningSuperPeashooterClient {
    public LightningSuperPeashooterClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        // Do not forget to add translations for your config options to the en_us.json file.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Some client setup code
        LightningSuperPeashooter.LOGGER.info("HELLO FROM CLIENT SETUP");
        LightningSuperPeashooter.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }

    /**
     * Without this entry the orb entity would have no renderer on the client.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The orb is drawn as its default item, EORB, through ElectricOrbItemRenderer.
        event.registerEntityRenderer(ModRegistries.ELECTRIC_ORB.get(), ElectricOrbItemRenderer::new);
    }
}
