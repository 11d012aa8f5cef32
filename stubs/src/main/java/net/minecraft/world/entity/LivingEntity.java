// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
    private float health = 20.0F;
    private DamageSource lastDamageSource;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }
    public DamageSource getLastDamageSource() { return lastDamageSource; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Rejects every hit while above 10; Minecraft lets a stronger one through.
        if (level().isClientSide || invulnerableTime > 10) return false;
        invulnerableTime = 20;
        health = Math.max(0.0F, health - amount);
        lastDamageSource = source;
        return true;
    }
}
