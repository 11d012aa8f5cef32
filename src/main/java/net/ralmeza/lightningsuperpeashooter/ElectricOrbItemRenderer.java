/*
 * Draws thrown-item projectiles as their item, like ThrownItemRenderer, but always with the fixed
 * MAX_BRIGHTNESS light value instead of the light at the entity. The orb therefore looks equally
 * bright in dark and lit places.
 */
package net.ralmeza.lightningsuperpeashooter;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;

public class ElectricOrbItemRenderer<T extends ThrowableItemProjectile> extends ThrownItemRenderer {
    private static final int MAX_BRIGHTNESS = 15728880;

    public ElectricOrbItemRenderer(EntityRendererProvider.Context context, float scale, boolean allow3d) {
        super(context, scale, allow3d);
    }

    public ElectricOrbItemRenderer(EntityRendererProvider.Context context) {
        // Matches the ElectricOrbItemRenderer::new reference used for renderer registration,
        // passing scale 0.5F and true for the flag.
        super(context, 0.5F, true);
    }

    @Override
    public void render(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The incoming packedLight is ignored.
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, MAX_BRIGHTNESS);
    }
}
