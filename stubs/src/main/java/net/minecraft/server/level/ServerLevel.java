// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public int sendParticles(String particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // Sends nothing, unlike Minecraft.
        return 0;
    }
}
