/*
 * Client-side tests covering three things. The first is the lightning chains an orb's pulse draws
 * to each struck target, and how many client ticks they last. The second is the orb renderer's
 * scale and light, and the third is the translated text of the creative tab and config screen.
 * They draw into the shared buffer source from Minecraft.getInstance(), which ModTest's started
 * host provides.
 */
package net.ralmeza.lightningsuperpeashooter;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.joml.Vector3f;
import org.junit.jupiter.api.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.*;

class ClientTest extends ModTest {
    /**
     * Camera position passed to every render stage. Drawn positions are relative to it, so
     * assertEdgeAt subtracts it from world points.
     */
    private static final Vec3 CAMERA = new Vec3(10, 20, 30);
    /**
     * A client-side level, separate from ModTest's server level, so client-only orb behaviour runs
     * here.
     */
    private final Level client = new Level(true);

    /** Posts every render stage of a frame; returns the lightning buffers drawn, one a chain. */
    private static List<MultiBufferSource.Buffer> drawChains() {
        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        // Clearing first keeps buffers from earlier frames or tests out of the count.
        buffers.drawn.clear();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), new Camera(CAMERA), new DeltaTracker(0.0F)));
        }
        return buffers.drawn.stream().filter(buffer -> buffer.type().equals(RenderType.lightning())).toList();
    }

    /** Vertices i and i + 1 are centred on the point, seen from the camera. */
    private static void assertEdgeAt(Vec3 point, List<MultiBufferSource.Vertex> vertices, int i) {
        Vec3 expected = point.subtract(CAMERA);
        // Averaging the pair gives the centre of that edge, which must lie within 0.001 of the
        // expected camera-relative point.
        Vector3f middle = new Vector3f(vertices.get(i).position).add(vertices.get(i + 1).position).mul(0.5F);
        assertEquals(0.0, middle.distance((float) expected.x, (float) expected.y, (float) expected.z), 1e-3);
    }

    @Test
    void orbPulseOnClientDrawsAChainToTheMiddleOfEachTargetUntilItExpires() {
        ElectricOrbEntity orb = ModRegistries.ELECTRIC_ORB.get().create(client);
        orb.setPos(0, 1, 0);
        client.addFreshEntity(orb);
        List<Vec3> middles = List.of(target(client, 2, 0).position(), target(client, 0, -2).position());
        // Two ticks are needed because splash strikes land on even ticks (see WeaponsTest), so one
        // pulse has fired by now.
        client.tick();
        client.tick();

        List<MultiBufferSource.Buffer> chains = drawChains();
        assertEquals(2, chains.size());
        for (int i = 0; i < 2; i++) {
            List<MultiBufferSource.Vertex> vertices = chains.get(i).vertices();
            assertEdgeAt(orb.position(), vertices, 0);
            // The chain ends at the target's mid-height: half its 1.95-block height, 0.975 above
            // its feet at y 0.
            assertEdgeAt(middles.get(i).add(new Vec3(0, 1.95 / 2, 0)), vertices, vertices.size() - 2);
        }
        // Both chains are still drawn after two client tick events and are gone after the third.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertEquals(2, drawChains().size());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertTrue(drawChains().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    void orbRendererDrawsTheOrbAtHalfScaleAndFullBrightness() {
        EntityRendererProvider<?> provider = MAIN.renderers.getProvider(ModRegistries.ELECTRIC_ORB.get());
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();

        ((EntityRenderer<Entity>) provider.create(new EntityRendererProvider.Context()))
                .render(ModRegistries.ELECTRIC_ORB.get().create(client), 0.0F, 0.0F, new PoseStack(), buffers, 0);
        buffers.endBatch();

        for (MultiBufferSource.Vertex vertex : buffers.drawn.get(0).vertices()) {
            // 15728880 is the full-brightness packed light, and every vertex x at ±0.25 reflects
            // the half scale.
            assertEquals(15728880, vertex.light);
            assertEquals(0.25F, Math.abs(vertex.position.x));
        }
    }

    @Test
    void creativeTabAndConfigScreenShowTranslatedNames() {
        CreativeModeTab tab = ModRegistries.EGP.get();
        assertEquals("Electric Gatling Peas", tab.getDisplayName().getString());
        assertSame(ModRegistries.EMGP.get(), tab.getIconItem().getItem());
        assertEquals(List.of(ModRegistries.EP.get(), ModRegistries.EMGP.get(), ModRegistries.EORB.get()),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());

        IConfigScreenFactory factory = MAIN.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        List<String> lines = ((ConfigurationScreen) factory.createScreen(MAIN.container, null)).getLines();
        // Ten config lines, the first showing the default orb damage of 24.0 under Game Settings.
        // No line may show a raw "configuration." key, so every key must have a translation.
        assertEquals(10, lines.size());
        assertTrue(lines.get(0).startsWith("Game Settings > Orb Damage: 24.0"));
        assertTrue(lines.stream().noneMatch(line -> line.contains("configuration.")));
    }
}
