/*
 * Keeps every live lightning chain in a static map keyed by an increasing id and drives them as a
 * group. createLightningChain adds a chain, updateAll ages the chains and drops expired ones, and
 * renderAll draws what is left.
 */
package net.ralmeza.lightningsuperpeashooter.LightningChainRenderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LightningChainRenderer {
    // 使用自定义的闪电贴图
    private static final ResourceLocation LIGHTNING_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("lightningsuperpeashooter", "textures/entity/lightning_chain.png");

    /**
     * Ids come from a counter and are never reused, so removing an absent id changes nothing.
     */
    private static final Map<Integer, LightningChain> activeChains = new HashMap<>();
    private static int nextId = 0;

    // 创建一个闪电链
    public static int createLightningChain(Vec3 start, Vec3 end, int durationTicks) {
        int id = nextId++;
        activeChains.put(id, new LightningChain(start, end, durationTicks));
        return id;
    }

    // 移除一个闪电链
    public static void removeLightningChain(int id) {
        activeChains.remove(id);
    }


    public static void updateAll() {
        // Expired chains are removed before the update, so a chain that reaches its duration here
        // is still drawn once more at alpha 127 and dropped on the next call. A chain with
        // duration 0 is removed before any update.
        activeChains.entrySet().removeIf(entry -> entry.getValue().isExpired());
        activeChains.values().forEach(LightningChain::update);
    }

    public static void renderAll(PoseStack poseStack, MultiBufferSource bufferSource, DeltaTracker partialTicks) {
        for (LightningChain chain : activeChains.values()) {
            chain.render(poseStack, bufferSource, partialTicks);

        }
    }
}
