/*
 * Gravity-free projectile that deals magic damage on direct contact and, on every second tick,
 * splash damage to a capped number of nearby living entities. It disappears when it hits a block
 * or reaches the configured lifetime. tick drives the periodic splash, and onHit sends entity hits
 * to onHitEntity. The hitTargets set is shared by both damage paths, so an entity struck directly
 * is skipped by the next splash; the set is emptied right after each splash. On the client, the
 * same splash query only draws lightning chains from the orb to each target.
 */
package net.ralmeza.lightningsuperpeashooter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.ralmeza.lightningsuperpeashooter.LightningChainRenderer.LightningChainRenderer;

import org.jetbrains.annotations.NotNull;

public class ElectricOrbEntity extends ThrowableItemProjectile {

    /**
     * Entities already damaged in the current two-tick window; onHitEntity and the server-side
     * splash add to it, and tick clears it after each splash.
     */
    private final Set<Entity> hitTargets = new HashSet<>();

    /**
     * Splash period in ticks: with 2, the splash runs whenever tickCount is even.
     */
    private static final int RELEASE_COOLDOWN = 2;

    /**
     * Called by every constructor; because of the setNoGravity override, the argument passed here
     * has no effect on the outcome.
     */
    private void init() {
        this.setNoGravity(true);
    }

    public ElectricOrbEntity(EntityType<? extends ElectricOrbEntity> entityType, Level level) {
        super(entityType, level);
        this.init();
    }

    public ElectricOrbEntity(Level level, LivingEntity shooter) {
        super(ModRegistries.ELECTRIC_ORB.get(), shooter, level);
        this.init();
    }

    public ElectricOrbEntity(Level level, double x, double y, double z) {
        super(ModRegistries.ELECTRIC_ORB.get(), x, y, z, level);
        this.init();
    }

    /**
     * Whatever value callers pass, gravity stays off, so the orb keeps its launch direction
     * instead of dropping.
     */
    @Override
    public void setNoGravity(boolean noGravity) {
        // 让方法无效
        super.setNoGravity(true);
    }

    @NotNull
    @Override
    protected Item getDefaultItem() {
        // Used by the thrown-item base class as the item stack this projectile shows when none has
        // been set.
        return ModRegistries.EORB.get();
    }

    @Override
    public void tick() {
        super.tick();
        // Lifetime is enforced only on the server; with the default PEA_LIFETIME of 20, the orb is
        // discarded once tickCount reaches 20.
        if (!this.level().isClientSide && this.tickCount >= ModConfig.PEA_LIFETIME.get()) {
            this.discard();
        }

        // 每RELEASE_COOLDOWN刻造成一次溅射
        if (this.tickCount % RELEASE_COOLDOWN == 0) {
            applySplashDamage(this.position(), ModConfig.PEA_DAMAGE.get().floatValue());
            // Clearing after the splash lets the same entities be struck again in the next
            // two-tick window.
            hitTargets.clear();
        }
    }
    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        // Skips non-living entities, the shooter and anything already hit in this window, so an
        // orb overlapping a target on consecutive ticks damages it at most once per window.
        if (target instanceof LivingEntity && !hitTargets.contains(target) && target != getOwner()) {
            DamageSource damageSource = damageSources().magic();
            target.hurt(damageSource, ModConfig.PEA_DAMAGE.get().floatValue());
            hitTargets.add(target);
            // Resetting the hurt cooldown lets the next window's contact or splash damage land
            // instead of being absorbed by post-hit invulnerability.
            target.invulnerableTime = 0;
        }
    }
    @Override
    protected void onHit(HitResult result) {
        // Any other hit type falls through untouched, so only a block impact ends the flight
        // early.
        if (result.getType() == HitResult.Type.ENTITY) {
            onHitEntity((EntityHitResult) result);
        } else if (result.getType() == HitResult.Type.BLOCK) {
            this.discard();
        }
    }

    private void applySplashDamage(Vec3 center, float baseDamage) {
        // Example with defaults: 24 × 0.5 = 12 splash damage per target.
        float splashDamage = baseDamage * ModConfig.PEA_SPLASH.get().floatValue();
        // Axis-aligned cube of half-width SPLASH_RADIUS: the default 3 gives a 6-block cube, so
        // targets in its corners can be about 5.2 blocks away.
        AABB aabb = new AABB(center.x() - ModConfig.SPLASH_RADIUS.get(), center.y() - ModConfig.SPLASH_RADIUS.get(), center.z() - ModConfig.SPLASH_RADIUS.get(), center.x() + ModConfig.SPLASH_RADIUS.get(), center.y() + ModConfig.SPLASH_RADIUS.get(), center.z() + ModConfig.SPLASH_RADIUS.get());

        // The filter drops the shooter and entities already hit in this window; limit then keeps
        // the first SPLASH_COUNT entries in the returned order, so with the default 4 at most four
        // are struck.
        List<LivingEntity> nearbyTargets = level().getEntitiesOfClass(LivingEntity.class, aabb, e -> !hitTargets.contains(e) && e != getOwner())
                .stream()
                .limit(ModConfig.SPLASH_COUNT.getAsInt())
                .toList();

        DamageSource damageSource = damageSources().magic();
        // Only the server applies damage and records targets; the client branch uses the same list
        // purely for visuals.
        if (this.level() instanceof ServerLevel){
            for (LivingEntity entity : nearbyTargets) {
                entity.hurt(damageSource, splashDamage);
                hitTargets.add(entity);
                entity.invulnerableTime = 0;
            }
        }
            if (this.level().isClientSide){
                for (LivingEntity entity : nearbyTargets) {
                    // Aims the chain at the target's vertical midpoint rather than its feet.
                    float high = entity.getBbHeight() / 2;
                    Vec3 pos = new Vec3(entity.position().x(),entity.position().y + high,entity.position().z());
                    System.out.println("local"+pos+this.position());
                    LightningChainRenderer.createLightningChain(position(),pos,2);
                }
            }
                }

    private void sendArcParticles(ServerLevel serverLevel, Vec3 startPos, Vec3 endPos) {
        Vec3 diff = endPos.subtract(startPos);
        double distance = diff.length();
        Vec3 direction = diff.normalize();

        int numParticles = 10; // 粒子数量
        // Dividing by numParticles - 1 puts the first particle at startPos and the last exactly at
        // endPos; for example, 9 blocks gives a 1-block step.
        double step = distance / (numParticles - 1);

        for (int i = 0; i < numParticles; i++) {
            Vec3 particlePos = startPos.add(direction.scale(i * step));
            serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                    particlePos.x(), particlePos.y(), particlePos.z(),
                    1, 0.05, 0.05, 0.05, 0.0);
        }
    }




}
