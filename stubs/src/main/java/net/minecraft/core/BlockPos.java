// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.world.phys.*;

public record BlockPos(int x, int y, int z) {
    public AABB box() { return new AABB(x, y, z, x + 1, y + 1, z + 1); }
}
