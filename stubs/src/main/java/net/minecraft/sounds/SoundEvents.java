// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent CREEPER_HURT = new SoundEvent("entity.creeper.hurt");
}
