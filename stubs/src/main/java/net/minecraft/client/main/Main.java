// Stand-in for the host, Minecraft with NeoForge's loader: loads the mod and plays a short session with it.
package net.minecraft.client.main;

import java.util.*;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;
import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.registries.*;
import net.ralmeza.lightningsuperpeashooter.*;
import net.ralmeza.lightningsuperpeashooter.ModDataComponents.*;

public final class Main {
    public static final EntityType<LivingEntity> TARGET =
            EntityType.Builder.<LivingEntity>of(LivingEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("target");
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer("lightningsuperpeashooter");
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    private final ServerLevel server = new ServerLevel();
    private final Level client = new Level(true);
    private final Player player = new Player(server);
    private final List<LivingEntity> targets = new ArrayList<>();
    private final Map<Entity, Entity> clientOrbs = new HashMap<>();
    private final Map<String, Integer> drawn = new TreeMap<>();

    /** Builds the buses and constructs the mod; nothing is registered yet. */
    public static Main construct(String username) {
        new Minecraft(username);
        Main main = new Main();
        new LightningSuperPeashooter(main.modBus, main.container);
        new LightningSuperPeashooterClient(main.container);
        main.modBus.register(LightningSuperPeashooterClient.class);
        NeoForge.EVENT_BUS.register(LightningSuperPeashooterClient.class);
        return main;
    }

    /** Posts the mod bus's loading events. */
    public Main start() {
        // Fires RegisterEvent for these four registries only, in this order, whereas NeoForge's
        // loader fires it for every registry.
        for (ResourceLocation key : List.of(Registries.ITEM, Registries.ENTITY_TYPE, Registries.CREATIVE_MODE_TAB, Registries.DATA_COMPONENT_TYPE)) {
            modBus.post(new RegisterEvent(key));
        }
        // Only client setup and renderer registration follow. Common setup and the other lifecycle
        // events the loader posts are never sent.
        modBus.post(new FMLClientSetupEvent());
        modBus.post(renderers);
        return this;
    }

    /** Arguments: --username NAME, then GameSetting Key=value pairs. */
    public static void main(String[] args) {
        // Reads only a leading --username with its value, followed by config Key=value pairs, and
        // then plays a scripted session. The real launcher parses its full option set and starts
        // the game.
        boolean named = args.length > 1 && args[0].equals("--username");
        Main main = construct(named ? args[1] : "Player").start();
        for (int i = named ? 2 : 0; i < args.length; i++) {
            String[] setting = args[i].split("=", 2);
            ModConfigSpec.ConfigValue<?> value = ModConfig.SPEC.getValues().stream()
                    .filter(v -> v.getPath().contains(setting[0])).findFirst().orElseThrow();
            if (value instanceof ModConfigSpec.IntValue intValue) intValue.set(Integer.valueOf(setting[1]));
            else ((ModConfigSpec.DoubleValue) value).set(Double.valueOf(setting[1]));
        }
        main.play();
    }

    private void play() {
        for (Level level : List.of(server, client)) {
            for (int y = 0; y <= 2; y++) level.solidBlocks.add(new BlockPos(0, y, 16));
            for (int z : new int[] {5, 9, 13}) {
                LivingEntity target = TARGET.create(level);
                target.setPos(0, 0, z);
                target.setHealth(200.0F);
                level.addFreshEntity(target);
                if (level == server) targets.add(target);
            }
        }
        server.addFreshEntity(player);
        System.out.println("targets (health 200) at z = 5, 9, 13 before the player, a wall at z = 16");
        shoot(ModRegistries.EP.get());
        shoot(ModRegistries.EMGP.get());
        CreativeModeTab tab = ModRegistries.EGP.get();
        System.out.println("creative tab \"" + tab.getDisplayName().getString() + "\": icon " + name(tab.getIconItem())
                + ", items " + tab.getDisplayItems().stream().map(this::name).toList());
        Screen screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
        System.out.println("config screen:\n  " + String.join("\n  ", ((ConfigurationScreen) screen).getLines()));
    }

    /** Uses the weapon, then ticks both sides until its shots and orbs are done. */
    private void shoot(Item weapon) {
        ItemStack stack = weapon.getDefaultInstance();
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        DataComponentType<ShootStateComponent> shotState = ModDataComponents.SHOOT_STATE_COMPONENT.get();
        System.out.println("== " + name(stack) + ": " + weapon.use(server, player, InteractionHand.MAIN_HAND).getResult() + ", shot state "
                + stack.get(shotState) + ", cooldown " + player.getCooldowns().getRemaining(weapon) + " ticks");
        int fired = 0;
        drawn.clear();
        for (int tick = 1; tick < 100 && (stack.get(shotState) != null || server.getEntities().size() > 1 + targets.size()); tick++) {
            server.tick();
            int spawned = handOrbsToClient();
            fired += spawned;
            if (spawned > 0) System.out.println("tick " + tick + ": " + spawned + " orbs fired");
            client.tick();
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            renderFrame();
            if (tick == 1 && stack.get(shotState) != null) {
                JsonElement saved = shotState.codec().encode(stack.get(shotState));
                stack.set(shotState, shotState.codec().decode(saved));
                FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
                shotState.streamCodec().encode(buffer, stack.get(shotState));
                System.out.println("mid-shot: saved " + saved + ", loaded as " + stack.get(shotState) + "; synced in " + buffer.readableBytes()
                        + " bytes, decoded as " + shotState.streamCodec().decode(buffer));
            }
        }
        System.out.println(name(stack) + " fired " + fired + " orbs; target health " + targets.stream().map(LivingEntity::getHealth).toList()
                + "; ITEM_USED " + player.getStat(Stats.ITEM_USED.get(weapon)) + "; client drew " + drawn);
    }

    /** Spawns new orbs on the client (ownerless: it has no player) and removes gone ones. */
    private int handOrbsToClient() {
        int spawned = 0;
        for (Entity entity : server.getEntities()) {
            if (entity instanceof ThrowableItemProjectile orb && !clientOrbs.containsKey(orb)) {
                ThrowableItemProjectile copy = (ThrowableItemProjectile) orb.getType().create(client);
                copy.setPos(orb.getX(), orb.getY(), orb.getZ());
                copy.setDeltaMovement(orb.getDeltaMovement());
                client.addFreshEntity(copy);
                clientOrbs.put(orb, copy);
                spawned++;
            }
        }
        clientOrbs.forEach((orb, copy) -> {
            if (orb.isRemoved()) copy.discard();
        });
        clientOrbs.keySet().removeIf(Entity::isRemoved);
        return spawned;
    }

    /** Draws each client orb in the dark (light 0), posts every stage, counts what was drawn. */
    @SuppressWarnings("unchecked")
    private void renderFrame() {
        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        PoseStack poseStack = new PoseStack();
        Vec3 eye = new Vec3(player.getX(), player.getEyeY(), player.getZ());
        for (Entity orb : clientOrbs.values()) {
            poseStack.pushPose();
            poseStack.translate(orb.getX() - eye.x, orb.getY() - eye.y, orb.getZ() - eye.z);
            ((EntityRenderer<Entity>) renderers.getProvider(orb.getType()).create(new EntityRendererProvider.Context())).render(orb, 0, 0, poseStack, buffers, 0);
            poseStack.popPose();
        }
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack, new Camera(eye), new DeltaTracker(0.0F)));
        }
        buffers.endBatch();
        for (MultiBufferSource.Buffer buffer : buffers.drawn) {
            drawn.merge(buffer.type().name() + " buffers of light " + buffer.vertices().get(0).light, 1, Integer::sum);
        }
        buffers.drawn.clear();
    }

    private String name(ItemStack stack) {
        ResourceLocation id = Registries.IDS.get(stack.getItem());
        return Component.translatable("item." + id.namespace() + "." + id.path()).getString();
    }
}
