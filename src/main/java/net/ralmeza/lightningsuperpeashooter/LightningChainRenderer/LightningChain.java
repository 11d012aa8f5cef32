/*
 * Builds and draws one client-side lightning bolt between two points. The shape is a flat list of
 * point pairs, each pair one straight segment, made from a jittered main path plus random
 * recursive branches. All points are relative to start, and render translates the pose there
 * before drawing. update advances age and rebuilds the shape on every second call, and isExpired
 * compares age with the given duration. render fades alpha as age grows and draws each segment as
 * flat quads in three widths.
 */
package net.ralmeza.lightningsuperpeashooter.LightningChainRenderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class LightningChain {
    // 使用自定义的闪电贴图
    private static final ResourceLocation LIGHTNING_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("lightningsuperpeashooter", "textures/entity/lightning_chain.png");

    private final Vec3 start;
    private final Vec3 end;
    private final int maxAge;
    /**
     * Counts update calls and drives both the reshaping rhythm and the fade.
     */
    private int age;

    /**
     * Entries 2k and 2k+1 form one segment, for main path and branches alike.
     */
    private List<Vec3> beamSegments;
    private long lastRegenTime; // 上次重新生成时间

    // 闪电分段参数--常数
    private static final int REGEN_INTERVAL = 2;    // 每2帧重新生成一次
    private static final float MAX_OFFSET = 0.3f;  // 最大随机偏移
    private static final int SEGMENTS = 6;         // 主分段数量
    private static final int MAX_BRANCHES = 2;     // 最大分支数量

    public LightningChain(Vec3 start, Vec3 end, int durationTicks) {
        this.start = start;
        this.end = end;
        this.maxAge = durationTicks;
        this.age = 0;

        // Built here so a chain has a shape before its first update or render.
        generateLightningBeams();   //开始生成
    }

    public void update() {

        // With an interval of 2 the shape is rebuilt on updates 2, 4, 6 and so on.
        age++;

        // 定期重新生成闪电形状
        if (age % REGEN_INTERVAL == 0) {
            generateLightningBeams();
        }
    }

    public boolean isExpired() {
        return age >= maxAge;
    }

    private void generateLightningBeams() {
        beamSegments = new ArrayList<>();
        Random random = new Random();

        Vec3 direction = end.subtract(start);
        double length = direction.length();
        direction.normalize();

        // 主闪电路径
        List<Vec3> mainChainPoints = new ArrayList<>();
        mainChainPoints.add(Vec3.ZERO); // 起点

        // 生成主路径的随机分段点
        for (int i = 1; i < SEGMENTS; i++) {
            double progress = i / (double)SEGMENTS;
            Vec3 basePoint = direction.scale(progress);

            // 添加随机偏移（越靠近终点偏移越小）
            Vec3 offset = randomVector((float)(MAX_OFFSET * (1.0 - progress * 0.7)));
            // The jitter radius shrinks from 0.3 along the path: about 0.265 at progress 1/6 and
            // 0.125 at 5/6.
            Vec3 point = basePoint.add(offset);

            mainChainPoints.add(point);
        }

        // With six segments the path holds seven points: ZERO, five jittered points and this end.
        mainChainPoints.add(direction); // 终点

        // 构建主闪电路径
        for (int i = 0; i < mainChainPoints.size() - 1; i++) {
            beamSegments.add(mainChainPoints.get(i));
            beamSegments.add(mainChainPoints.get(i + 1));

            // 随机添加分支（闪电树效果）
            if (i > 0 && i < mainChainPoints.size() - 2 && random.nextFloat() < 0.4f) {
                // Branches grow only from interior points 1 to 4, each with a 40% chance, and
                // never from the ends.
                beamSegments.addAll(generateBranch(mainChainPoints.get(i), random, 0.5f, 1));
            }
        }

        lastRegenTime = System.currentTimeMillis();
    }

    // 生成闪电分支
    private List<Vec3> generateBranch(Vec3 origin, Random random, float splitChance, int recursionDepth) {
        // Makes one or two branches from origin, each of length 0.5 / depth: 0.5, then 0.25, then
        // about 0.17. A sub-branch grows from a branch end with splitChance, which goes 0.5, then
        // 0.3, and depth 3 never recurses.
        List<Vec3> branchSegments = new ArrayList<>();

        // 随机分支数量
        int branchCount = random.nextInt(MAX_BRANCHES) + 1;

        for (int i = 0; i < branchCount; i++) {
            // 随机方向
            Vec3 branchDir = randomVector(1.0f).normalize();

            // 分支长度随递归深度递减
            float branchLength = 0.5f / recursionDepth;
            Vec3 branchEnd = origin.add(branchDir.scale(branchLength));

            // 分支段
            branchSegments.add(origin);
            branchSegments.add(branchEnd);

            // 递归生成子分支
            if (recursionDepth < 3 && random.nextFloat() < splitChance) {
                branchSegments.addAll(generateBranch(branchEnd, random, splitChance * 0.6f, recursionDepth + 1));
            }
        }

        return branchSegments;
    }

    // 随机向量-在一个立方体内
    private Vec3 randomVector(float radius) {
        // Each axis is uniform in [-radius, radius), so the point lies in a cube, not a sphere.
        Random random = new Random();
        double x = (random.nextDouble() - 0.5) * 2.0 * radius;
        double y = (random.nextDouble() - 0.5) * 2.0 * radius;
        double z = (random.nextDouble() - 0.5) * 2.0 * radius;
        return new Vec3(x, y, z);
    }

    public void render(PoseStack poseStack, MultiBufferSource bufferSource, DeltaTracker partialTicks) {
        if (beamSegments == null || beamSegments.isEmpty()) return;

        poseStack.pushPose();

        // 定位到起始位置
        poseStack.translate(start.x, start.y, start.z);

        // 渲染开始
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.entityTranslucentEmissive(LIGHTNING_TEXTURE));

        // 主闪电渲染
        float progress = (float)age / maxAge;
        // Alpha fades from 255 to about half over the lifetime; age 5 of 10 gives progress 0.5 and
        // alpha 191.
        int alpha = (int)(255 * (1.0 - progress * 0.5));

        // The outer glow (half-width 0.15) and the middle layer (0.08) share one buffer at half
        // alpha. The white core follows in its own loop with the lightning render type.
        for (int i = 0; i < beamSegments.size() - 1; i += 2) {
            Vec3 from = beamSegments.get(i);
            Vec3 to = beamSegments.get(i + 1);

            // 外层
            drawLightningSegment(from, to, 0.15f, poseStack, consumer, 128, 255, 212, alpha/2);

            // 中层
            drawLightningSegment(from, to, 0.08f, poseStack, consumer, 160, 255, 238, alpha/2);
        }

        // 内层白
        consumer = bufferSource.getBuffer(RenderType.lightning());
        for (int i = 0; i < beamSegments.size() - 1; i += 2) {
            Vec3 from = beamSegments.get(i);
            Vec3 to = beamSegments.get(i + 1);

            drawLightningSegment(from, to, 0.03f, poseStack, consumer, 255, 255, 255, alpha);
        }

        // Popping the pose keeps the start translation out of later rendering.
        poseStack.popPose();
    }

    // 渲染闪电段
    private void drawLightningSegment(Vec3 from, Vec3 to, float width, PoseStack poseStack,
                                      VertexConsumer consumer, int r, int g, int b, int a) {
        // Draws one quad widened by width on each side, so the outer layer is 0.3 across.
        PoseStack.Pose pose = poseStack.last();
        Matrix4f poseMatrix = pose.pose();

        // 计算方向-用与方向垂直的向量绘制
        Vec3 direction = to.subtract(from).normalize();
        Vec3 perpendicular = direction.cross(new Vec3(0, 1, 0)).normalize();

        // A normalized result has squared length 1, so a value below 0.1 means a vertical segment
        // made the cross with up collapse, and the X axis is used instead.
        if (perpendicular.lengthSqr() < 0.1) {
            perpendicular = direction.cross(new Vec3(1, 0, 0)).normalize();
        }

        // Corners go from−, from+, to+, to−; U spans the width and V runs from 1 at from to 0 at
        // to.
        Vec3 offset = perpendicular.scale(width);

        // 四边形绘制
        consumer.addVertex(poseMatrix, (float)(from.x - offset.x), (float)(from.y - offset.y), (float)(from.z - offset.z))
                .setColor(r, g, b, a)
                .setUv(0, 1)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(240)
                .setNormal(0, 1, 0);

        consumer.addVertex(poseMatrix, (float)(from.x + offset.x), (float)(from.y + offset.y), (float)(from.z + offset.z))
                .setColor(r, g, b, a)
                .setUv(1, 1)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(240)
                .setNormal(0, 1, 0);

        consumer.addVertex(poseMatrix, (float)(to.x + offset.x), (float)(to.y + offset.y), (float)(to.z + offset.z))
                .setColor(r, g, b, a)
                .setUv(1, 0)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(240)
                .setNormal(0, 1, 0);

        consumer.addVertex(poseMatrix, (float)(to.x - offset.x), (float)(to.y - offset.y), (float)(to.z - offset.z))
                .setColor(r, g, b, a)
                .setUv(0, 0)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(240)
                .setNormal(0, 1, 0);
    }

    /**
     * Wall-clock milliseconds of the latest shape rebuild.
     */
    public long getLastRegenTime() {
        return lastRegenTime;
    }
}
