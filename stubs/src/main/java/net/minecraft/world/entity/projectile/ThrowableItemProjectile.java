// Stand-in for Minecraft's ThrowableItemProjectile.
package net.minecraft.world.entity.projectile;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class ThrowableItemProjectile extends Entity implements ItemSupplier {
    private Entity owner;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
    }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ(), level);
        owner = shooter;
    }

    protected abstract Item getDefaultItem();

    @Override
    public ItemStack getItem() { return getDefaultItem().getDefaultInstance(); }
    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }

    /** Yaw 0 faces +Z and 90 faces -X; pitch 90 faces down. The stand-in aims exactly: every caller's inaccuracy is 0. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float speed, float inaccuracy) {
        // Ignores the shooter, whose motion Minecraft adds to the shot.
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        Vec3 direction = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + zRot)), Math.cos(yaw) * Math.cos(pitch));
        setDeltaMovement(direction.normalize().scale(speed));
    }

    /** Falls unless it has no gravity, hits the nearest block or living entity (not its owner) on its path, moves. */
    @Override
    public void tick() {
        // No air drag, unlike Minecraft's 0.99 per tick.
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(new Vec3(0, -0.03, 0)));
        Vec3 from = position(), to = from.add(getDeltaMovement());
        List<Object> struck = new ArrayList<>(level().solidBlocks);
        struck.addAll(level().getEntitiesOfClass(LivingEntity.class, new AABB(from.x, from.y, from.z, to.x, to.y, to.z).inflate(2), e -> e != owner));
        HitResult hit = null;
        double nearest = Double.MAX_VALUE;
        for (Object thing : struck) {
            AABB box = thing instanceof Entity entity ? entity.getBoundingBox().inflate(getType().getWidth() / 2.0) : ((BlockPos) thing).box();
            double distance = box.clip(from, to).map(at -> at.subtract(from).lengthSqr()).orElse(Double.MAX_VALUE);
            if (distance < nearest) {
                nearest = distance;
                hit = thing instanceof Entity entity ? new EntityHitResult(entity) : new BlockHitResult();
            }
        }
        if (hit != null) onHit(hit);
        super.tick();
    }

    /**
     * Block hits do nothing here; Minecraft sends them to onHitBlock.
     */
    protected void onHit(HitResult result) { if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit); }

    protected void onHitEntity(EntityHitResult result) {}
}
