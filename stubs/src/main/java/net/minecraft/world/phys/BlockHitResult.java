// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    @Override
    public Type getType() { return Type.BLOCK; }
}
