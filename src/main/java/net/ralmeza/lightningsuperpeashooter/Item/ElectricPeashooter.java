/*
 * On the server, spawns one orb from the player and launches it at the configured bullet speed. It
 * then starts the item's cooldown, plays a creeper-hurt sound and adds the use to the player's
 * stats. The client side spawns nothing and only reports success.
 */
package net.ralmeza.lightningsuperpeashooter.Item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.ralmeza.lightningsuperpeashooter.ElectricOrbEntity;
import net.ralmeza.lightningsuperpeashooter.ModConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Item that, on use, fires one electric orb along the view.
 */
public class ElectricPeashooter extends Item {

    /**
     * Cooldown in ticks. It is fixed rather than read from the config, and the tests expect 10
     * remaining right after a use.
     */
    private final int BASE_COOLDOWN = 10;

    public ElectricPeashooter(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand usedHand) {
        ItemStack itemStack = player.getItemInHand(usedHand);

        if (!level.isClientSide) {
            ElectricOrbEntity electricOrb = new ElectricOrbEntity(level, player);
            // The third argument is a pitch offset and the last is the inaccuracy, both zero, so
            // the orb flies exactly along the look direction. The speed is read from the config on
            // every use.
            electricOrb.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, ModConfig.BULLET_SPEED.get().floatValue(), 0.0F);
            level.addFreshEntity(electricOrb);

            player.getCooldowns().addCooldown(this, BASE_COOLDOWN);
            // The pitch is 0.4 divided by a random value from 0.8 to 1.2, so it lands between
            // about 0.33 and 0.5.
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.CREEPER_HURT, SoundSource.PLAYERS, 0.5f, 0.4f / (level.getRandom().nextFloat() * 0.4f + 0.8f));
            player.awardStat(Stats.ITEM_USED.get(this));
        }

        // Gives CONSUME on the server and SUCCESS on the client, which is what the tests check.
        return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide());
    }
}
