/*
 * Server-side tests of the peashooter's single shot and the gatling's two modes: rapid fire over
 * four ticks, and a burst of configured waves. They also cover the shot-state component's save and
 * sync codecs, and the orb's flight, lifetime and splash damage. Each test pins the config it
 * relies on through ModTest.set, which is undone afterwards.
 */
package net.ralmeza.lightningsuperpeashooter;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;
import com.google.gson.*;
import io.netty.buffer.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.network.*;
import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.ralmeza.lightningsuperpeashooter.ModDataComponents.*;

class WeaponsTest extends ModTest {
    private final DataComponentType<ShootStateComponent> shotState = ModDataComponents.SHOOT_STATE_COMPONENT.get();
    private final Item gatling = ModRegistries.EMGP.get();

    private static InteractionResult use(Item item, Level level, Player player, InteractionHand hand) {
        // Puts a fresh default stack in the hand on each call, so no shot state from an earlier
        // use carries over.
        player.setItemInHand(hand, item.getDefaultInstance());
        return item.use(level, player, hand).getResult();
    }

    private void assertVolleys(int volleys, int perVolley) {
        for (int volley = 1; volley <= volleys; volley++) {
            // After each tick, volley times perVolley orbs must exist, for example 1, 2, 3, 4 for
            // rapid fire or 4, 8, 12 for three waves of four.
            level.tick();
            assertEquals(volley * perVolley, orbs(level).size());
        }
    }

    @Test
    void peashooterFiresOneOrbAlongTheViewOnTheServerOnly() {
        set(ModConfig.BULLET_SPEED, 3.0);
        Item peashooter = ModRegistries.EP.get();
        player.setYRot(90.0F);

        assertEquals(InteractionResult.CONSUME, use(peashooter, level, player, InteractionHand.MAIN_HAND));
        assertEquals(1, orbs(level).size());
        // Yaw 90 with pitch 0 points along -x, so speed 3 gives a motion of (-3, 0, 0).
        assertEquals(0.0, orbs(level).get(0).getDeltaMovement().subtract(new Vec3(-3.0, 0, 0)).length(), 1e-6);
        assertEquals(10, player.getCooldowns().getRemaining(peashooter));
        assertEquals(1, player.getStat(Stats.ITEM_USED.get(peashooter)));

        Level client = new Level(true);
        assertEquals(InteractionResult.SUCCESS, use(peashooter, client, new Player(client), InteractionHand.MAIN_HAND));
        assertTrue(orbs(client).isEmpty());
    }

    @Test
    void gatlingRapidFiresFourOrbsOverFourTicksAndFailsDuringCooldown() {
        set(ModConfig.BURST_CHANCE, 0.0);

        assertEquals(InteractionResult.CONSUME, use(gatling, level, player, InteractionHand.MAIN_HAND));
        assertEquals(10, player.getCooldowns().getRemaining(gatling));
        assertVolleys(4, 1);
        // The shot state is gone from the stack once the fourth orb is out.
        assertNull(player.getItemInHand(InteractionHand.MAIN_HAND).get(shotState));

        // Using the gatling again during the cooldown fails, and a further tick fires nothing
        // more.
        assertEquals(InteractionResult.FAIL, gatling.use(level, player, InteractionHand.MAIN_HAND).getResult());
        level.tick();
        assertEquals(4, orbs(level).size());
    }

    @Test
    void gatlingBurstFiresItsWavesWithinTheSpreadOnlyWhileSelected() {
        set(ModConfig.BURST_CHANCE, 1.0);
        set(ModConfig.BURST_WAVES, 3);
        set(ModConfig.BURST_BULLETS_PER_WAVE, 4);
        player.setXRot(30.0F);

        use(gatling, level, player, InteractionHand.MAIN_HAND);
        assertEquals(13, player.getCooldowns().getRemaining(gatling));
        assertVolleys(3, 4);
        assertNull(player.getItemInHand(InteractionHand.MAIN_HAND).get(shotState));
        for (ElectricOrbEntity orb : orbs(level)) {
            Vec3 motion = orb.getDeltaMovement();
            // Each orb's yaw must lie within 15 degrees of the player's yaw of 0, and its pitch
            // within 15 degrees of 30, with 0.001 of slack. Pitch is recovered as -asin(y /
            // speed).
            assertTrue(Math.abs(Math.toDegrees(Math.atan2(-motion.x, motion.z))) <= 15.001);
            assertTrue(Math.abs(Math.toDegrees(-Math.asin(motion.y / motion.length())) - 30.0) <= 15.001);
        }

        // A second player fires from the off hand: after a tick no orbs are added and the stack
        // keeps its shot state, because waves only fire while the item is selected.
        Player other = new Player(level);
        level.addFreshEntity(other);
        use(gatling, level, other, InteractionHand.OFF_HAND);
        level.tick();
        assertEquals(12, orbs(level).size());
        assertNotNull(other.getItemInHand(InteractionHand.OFF_HAND).get(shotState));
    }

    @Test
    void shotStateSavesOnlyItsBulletsAndSyncsAllFields() {
        // Decoding needs only RemainingBullets, and the other fields default to false and 0.
        // Encoding writes just that field and drops the other three.
        assertEquals(new ShootStateComponent(false, 3, 0, 0), shotState.codec().decode(JsonParser.parseString("{\"RemainingBullets\": 3}")));
        assertEquals(JsonParser.parseString("{\"RemainingBullets\": 7}"), shotState.codec().encode(new ShootStateComponent(true, 7, 40, 2)));

        ShootStateComponent state = new ShootStateComponent(true, 300, 41, 2);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        shotState.streamCodec().encode(buffer, state);
        // Five bytes in total: one for the boolean, two for 300 as a varint because it is over
        // 127, and one each for 41 and 2.
        assertEquals(1 + 2 + 1 + 1, buffer.readableBytes());
        assertEquals(state, shotState.streamCodec().decode(buffer));
    }

    private ElectricOrbEntity orb(Level level, double y, Vec3 motion) {
        ElectricOrbEntity orb = new ElectricOrbEntity(level, 0, y, 0);
        orb.setOwner(player);
        orb.setDeltaMovement(motion);
        level.addFreshEntity(orb);
        return orb;
    }

    private void tick(int ticks, Level... levels) {
        for (int tick = 0; tick < ticks; tick++) {
            for (Level each : levels) each.tick();
        }
    }

    @Test
    void flightPassesThroughTargetsAndEndsAtAWallOrItsLifetime() {
        set(ModConfig.PEA_SPLASH, 0.0);
        LivingEntity target = target(level, 0, 5);
        level.solidBlocks.add(new BlockPos(0, 1, 16));
        ElectricOrbEntity orb = orb(level, 1.5, new Vec3(0, 0, 2));

        tick(7, level);
        // Passing through the target at z 5 costs it 24 health, the default orb damage, recorded
        // as magic damage.
        assertEquals(76.0F, target.getHealth());
        assertEquals("magic", target.getLastDamageSource().type());
        // Seven ticks at 2 blocks a tick carry the orb from z 0 to 14. The next step would reach
        // the wall block at z 16, which removes the orb.
        assertEquals(0.0, orb.position().subtract(new Vec3(0, 1.5, 14)).length(), 1e-9);
        tick(1, level);
        assertTrue(orb.isRemoved());

        Level client = new Level(true);
        // Orbs placed at y 40 with no motion touch nothing. The server one is removed by age at 20
        // ticks, while the client copy outlives that.
        ElectricOrbEntity still = orb(level, 40, Vec3.ZERO), clientOrb = orb(client, 40, Vec3.ZERO);
        tick(19, level, client);
        assertFalse(still.isRemoved());
        tick(1, level, client);
        assertTrue(still.isRemoved());
        assertFalse(clientOrb.isRemoved());
    }

    @Test
    void splashStrikesUpToSplashCountTargetsInTheCubeOnEvenTicks() {
        set(ModConfig.SPLASH_COUNT, 2);
        // The owner stands inside the cube but keeps its 20 health, because the owner is never
        // struck.
        player.setPos(1, 0, 1);
        // The first, second and overLimit targets all lie 2.5 from the orb. With a count of 2, the
        // third is skipped, and outside, at 3.5, lies beyond the cube.
        LivingEntity first = target(level, 2.5, 0), second = target(level, 0, -2.5), overLimit = target(level, -2.5, 0), outside = target(level, 0, 3.5);
        orb(level, 1, Vec3.ZERO);

        // Strikes land only on even ticks, each taking 12 health, so after ticks 1 through 4
        // health goes 100, 88, 88, 76.
        tick(1, level);
        assertEquals(100.0F, first.getHealth());
        tick(1, level);
        assertEquals(88.0F, first.getHealth());
        assertEquals(88.0F, second.getHealth());
        assertEquals(100.0F, overLimit.getHealth());
        assertEquals(100.0F, outside.getHealth());
        assertEquals(20.0F, player.getHealth());
        tick(1, level);
        assertEquals(88.0F, first.getHealth());
        tick(1, level);
        assertEquals(76.0F, first.getHealth());
    }
}
