// Stand-in for Minecraft's ThrownItemRenderer.
package net.minecraft.client.renderer.entity;

import org.joml.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    private final float scale;

    /** The stand-in's host passes each entity's light itself. */
    public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
        super(context);
        this.scale = scale;
    }

    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        poseStack.scale(scale, scale, scale);
        Matrix4f pose = poseStack.last().pose();
        ResourceLocation item = Registries.IDS.get(entity.getItem().getItem());
        // Draws one flat quad with the item's texture instead of Minecraft's item model, and never
        // turns it to face the camera.
        VertexConsumer consumer = buffer.getBuffer(RenderType.itemEntityTranslucentCull(new ResourceLocation(item.namespace(), "textures/item/" + item.path() + ".png")));
        float[][] corners = {{-0.5F, -0.5F, 0, 1}, {0.5F, -0.5F, 1, 1}, {0.5F, 0.5F, 1, 0}, {-0.5F, 0.5F, 0, 0}};
        for (float[] corner : corners) {
            consumer.addVertex(pose, corner[0], corner[1], 0).setColor(255, 255, 255, 255).setUv(corner[2], corner[3])
                    .setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight).setNormal(0, 0, 1);
        }
        poseStack.popPose();
    }
}
