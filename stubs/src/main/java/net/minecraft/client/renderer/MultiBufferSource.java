// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.*;
import java.util.function.*;

import org.joml.*;
import com.mojang.blaze3d.vertex.*;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final List<Buffer> pending = new ArrayList<>();
        /** What endBatch() drew; the host empties it. */
        public final List<Buffer> drawn = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            // Each call makes a new Buffer, even for a render type already asked for, unlike
            // Minecraft's BufferSource, which reuses the open builder.
            Buffer buffer = new Buffer(type, new ArrayList<>());
            pending.add(buffer);
            return buffer;
        }

        public void endBatch() {
            // Nothing is drawn: buffers just move to drawn.
            drawn.addAll(pending);
            pending.clear();
        }
    }

    record Buffer(RenderType type, List<Vertex> vertices) implements VertexConsumer {
        private VertexConsumer set(Consumer<Vertex> attribute) {
            attribute.accept(vertices.get(vertices.size() - 1));
            return this;
        }

        public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
            vertices.add(new Vertex());
            return set(v -> v.position = pose.transformPosition(x, y, z, new Vector3f()));
        }

        public VertexConsumer setColor(int red, int green, int blue, int alpha) { return set(v -> v.color = alpha << 24 | red << 16 | green << 8 | blue); }
        public VertexConsumer setUv(float u, float v) { return set(vertex -> vertex.uv = new float[] {u, v}); }
        public VertexConsumer setOverlay(int overlay) { return set(v -> v.overlay = overlay); }
        public VertexConsumer setLight(int light) { return set(v -> v.light = light); }
        public VertexConsumer setNormal(float x, float y, float z) { return set(v -> v.normal = new Vector3f(x, y, z)); }
    }

    class Vertex {
        public Vector3f position, normal;
        public float[] uv;
        public int color, overlay, light;
    }
}
