// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.renderer.*;

public class Minecraft {
    private static Minecraft instance;
    private final User user;
    private final RenderBuffers renderBuffers = new RenderBuffers();

    /**
     * Takes only a user name, where the real client is built from a full GameConfig.
     */
    public Minecraft(String username) {
        user = new User(username);
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }
    public User getUser() { return user; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public record User(String getName) {}

    public static class RenderBuffers {
        private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

        public MultiBufferSource.BufferSource bufferSource() { return bufferSource; }
    }
}
