package net.ralmeza.lightningsuperpeashooter;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.ralmeza.lightningsuperpeashooter.LightningChainRenderer.LightningChainRenderer;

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

    @SubscribeEvent
    static void onClientTick(ClientTickEvent.Post event) {
        LightningChainRenderer.updateAll();
    }

    /**
     * Chains hold world positions, so the pose is moved by minus the camera position.
     */
    @SubscribeEvent
    static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            return;
        }
        PoseStack poseStack = event.getPoseStack();
        Vec3 camera = event.getCamera().getPosition();
        MultiBufferSource.BufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
        poseStack.pushPose();
        poseStack.translate(-camera.x, -camera.y, -camera.z);
        LightningChainRenderer.renderAll(poseStack, bufferSource, event.getPartialTick());
        bufferSource.endBatch();
        poseStack.popPose();
    }
}
