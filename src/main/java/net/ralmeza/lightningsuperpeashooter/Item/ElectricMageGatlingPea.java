/*
 * Turns using the item into a timed volley of electric orbs, run on the server. use picks a burst
 * or a rapid volley, stores a shoot-state component on the held stack and starts the cooldown.
 * inventoryTick then reads that component while the stack is selected and fires once the player's
 * tickCount reaches the stored next tick. It then writes back a reduced state, or removes the
 * state when no bullets remain. The component on the stack is the only state carried between
 * calls, so firing depends on use having set it first.
 */
package net.ralmeza.lightningsuperpeashooter.Item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.ralmeza.lightningsuperpeashooter.ElectricOrbEntity;
import net.ralmeza.lightningsuperpeashooter.ModConfig;
import net.ralmeza.lightningsuperpeashooter.ModDataComponents;

import org.jetbrains.annotations.NotNull;

public class ElectricMageGatlingPea extends Item {

    /**
     * Cooldown in ticks for a rapid volley; a burst adds one tick per wave, so 3 waves give 13.
     */
    private final int BASE_COOLDOWN = 10;       // 基础冷却时间

    // 从配置读取
    private double getBurstChance() { return ModConfig.BURST_CHANCE.get(); }
    private int getBurstWaves() { return ModConfig.BURST_WAVES.get(); }
    private int getBurstBulletsPerWave() { return ModConfig.BURST_BULLETS_PER_WAVE.get(); }
    private float getBurstSpreadAngle() { return ModConfig.BURST_SPREAD_ANGLE.get().floatValue(); }
    /**
     * The bullet count a burst starts with; 3 waves of 5 give 15, and each wave then subtracts 5.
     */
    private int getBurstTotalBullets() { return getBurstWaves() * getBurstBulletsPerWave(); }
    private int getBurstCooldown() { return BASE_COOLDOWN + getBurstWaves(); }

    public ElectricMageGatlingPea(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand usedHand) {
        ItemStack itemStack = player.getItemInHand(usedHand);

        if (!level.isClientSide) {
            // 检查冷却时间
            if (player.getCooldowns().isOnCooldown(this)) {
                // An attempt during cooldown fails and leaves any stored shoot state untouched.
                return InteractionResultHolder.fail(itemStack);
            }

            // 使用服务器随机数
            RandomSource random = level.random;

            // 根据概率决定是爆裂射击还是快速射击
            boolean isBurst = random.nextDouble() < getBurstChance();

            // nextDouble lies in [0,1), so a configured chance of 0 never bursts and a chance of 1
            // or more always does.
            int RAPID_BULLETS = 4; // 4连发

            // 创建并应用射击状态组件
            ModDataComponents.ShootStateComponent newState = new ModDataComponents.ShootStateComponent(
                    isBurst,
                    isBurst ? getBurstTotalBullets() : RAPID_BULLETS,
                    player.tickCount,
                    isBurst ? getBurstWaves() : 0
            );

            // This overwrites any unfinished volley on the stack; nextShootTick is the current
            // tickCount, so the first shot fires on the next selected inventoryTick.
            itemStack.set(ModDataComponents.SHOOT_STATE_COMPONENT.get(), newState);

            // 设置冷却时间
            player.getCooldowns().addCooldown(this, isBurst ? getBurstCooldown() : BASE_COOLDOWN);

            // 播放音效
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.CREEPER_HURT, SoundSource.PLAYERS, 0.5f, 0.4f / (level.getRandom().nextFloat() * 0.4f + 0.8f));

            player.awardStat(Stats.ITEM_USED.get(this));
        }

        return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide());
    }

    @Override
    public void inventoryTick(@NotNull ItemStack pStack, Level pLevel, @NotNull Entity pEntity, int pSlotId, boolean pIsSelected) {
        // Only the selected slot advances the volley. Switching slots pauses it, and the state
        // stays on the stack.
        if (!pLevel.isClientSide && pEntity instanceof Player pPlayer && pIsSelected) {
            ModDataComponents.ShootStateComponent state = pStack.get(ModDataComponents.SHOOT_STATE_COMPONENT.get());

            // 没有射击状态，直接返回
            if (state == null) {
                return;
            }

            // 检查是否已经射完所有子弹
            if (state.remainingBullets() <= 0) {
                pStack.remove(ModDataComponents.SHOOT_STATE_COMPONENT.get());
                return;
            }

            // 检查是否是时候发射子弹了
            if (pPlayer.tickCount >= state.nextShootTick()) {
                // A stored next tick of 0 always passes this check, so any state left with bullets
                // fires at once.
                ModDataComponents.ShootStateComponent nextState;

                if (state.isBurst()) {
                    // 爆裂射击逻辑
                    // 发射当前波次的所有子弹
                    for (int i = 0; i < getBurstBulletsPerWave(); i++) {
                        shootBurstBullet(pLevel, pPlayer);
                    }

                    // 计算下一状态
                    int nextWaveCount = state.waveCount() - 1;
                    // For example, 3 waves of 5 start at 15 remaining and 3 waves; after this wave
                    // they become 10 remaining and 2 waves, due one tick later.
                    int remaining = state.remainingBullets() - getBurstBulletsPerWave();
                    final int BURST_WAVE_DELAY = 1; // 波次之间延迟
                    int nextTick = nextWaveCount > 0 ? pPlayer.tickCount + BURST_WAVE_DELAY : 0;

                    nextState = state.withNewState(true, remaining, nextTick, nextWaveCount);
                } else {
                    // 快速射击逻辑
                    // 发射一发子弹
                    shootSingleBullet(pLevel, pPlayer);

                    // 计算下一状态
                    int remaining = state.remainingBullets() - 1;
                    final int RAPID_DELAY = 1; // 快速射击延迟
                    // Rapid fire spends one bullet per shot, so remaining goes 4, 3, 2, 1, 0 one
                    // tick apart and the state is then removed.
                    int nextTick = remaining > 0 ? pPlayer.tickCount + RAPID_DELAY : 0;

                    nextState = state.withNewState(false, remaining, nextTick, 0);
                }

                // 更新射击状态
                if (nextState.remainingBullets() <= 0) {
                    pStack.remove(ModDataComponents.SHOOT_STATE_COMPONENT.get());
                } else {
                    pStack.set(ModDataComponents.SHOOT_STATE_COMPONENT.get(), nextState);
                }
            }
        }
    }

    /**
     * Fires straight along the player's look with no inaccuracy, at the configured speed read on
     * every shot.
     */
    private void shootSingleBullet(Level pLevel, Player pPlayer) {
        ElectricOrbEntity electricOrb = new ElectricOrbEntity(pLevel, pPlayer);
        final float BASE_INACCURACY = 0.0F;
        final float SHOOT_SPEED = ModConfig.BULLET_SPEED.get().floatValue();
        electricOrb.shootFromRotation(pPlayer, pPlayer.getXRot(), pPlayer.getYRot(), 0.0F, SHOOT_SPEED, BASE_INACCURACY);
        pLevel.addFreshEntity(electricOrb);
    }

    private void shootBurstBullet(Level pLevel, Player pPlayer) {
        ElectricOrbEntity electricOrb = new ElectricOrbEntity(pLevel, pPlayer);
        RandomSource random = pLevel.random;

        // 随机散布
        float pitch = pPlayer.getXRot();
        float yaw = pPlayer.getYRot();

        // 在config指定的角度范围内随机散开
        float randYaw = (random.nextFloat() - 0.5f) * 2.0f * getBurstSpreadAngle();
        float randPitch = (random.nextFloat() - 0.5f) * 2.0f * getBurstSpreadAngle();

        float finalYaw = yaw + randYaw;
        float finalPitch = pitch + randPitch;

        final float SHOOT_SPEED = ModConfig.BULLET_SPEED.get().floatValue();
        electricOrb.shootFromRotation(pPlayer, finalPitch, finalYaw, 0.0F, SHOOT_SPEED, 0.0F);
        pLevel.addFreshEntity(electricOrb);
    }
}
