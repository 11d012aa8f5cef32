// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String ELECTRIC_SPARK = "electric_spark";
}
