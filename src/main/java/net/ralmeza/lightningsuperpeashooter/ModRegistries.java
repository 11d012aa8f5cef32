/*
 * Creates the mod's deferred registers for items, entity types and creative tabs and declares
 * their entries: the electric orb entity type, three single-stack items and one creative tab
 * listing them. Entries are lazy holders whose get() works only after registration has run. The
 * lambdas here call get() only when the entity type, items or tab contents are actually built.
 */
package net.ralmeza.lightningsuperpeashooter;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralmeza.lightningsuperpeashooter.Item.ElectricMageGatlingPea;
import net.ralmeza.lightningsuperpeashooter.Item.ElectricPeashooter;

public class ModRegistries {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "lightningsuperpeashooter");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "lightningsuperpeashooter");

    /**
     * Gives a 0.125-block square hitbox; tracking range 4 and update interval 1 send position
     * updates every tick to nearby clients, which suits a fast, short-lived projectile.
     */
    public static final DeferredHolder<EntityType<?>,EntityType<ElectricOrbEntity>> ELECTRIC_ORB
        = ENTITY_TYPES.register("electric_orb",
            () -> EntityType.Builder.<ElectricOrbEntity>of(ElectricOrbEntity::new, MobCategory.MISC)
                    .sized(0.25F / 2.0F, 0.25F / 2.0F)
                    .clientTrackingRange(4)
                    .updateInterval(1)
                    .build("lightningsuperpeashooter:electric_orb"));
    public static final Supplier<Item> EP = ITEMS.register("electric_peashooter", () -> new ElectricPeashooter(new Item.Properties().stacksTo(1)));
    /**
     * Plain item that ElectricOrbEntity.getDefaultItem returns, which decides what the thrown-item
     * renderer draws for the orb.
     */
    public static final Supplier<Item> EORB = ITEMS.register("eorb", () -> new Item(new Item.Properties().stacksTo(1)));
    public static final Supplier<Item> EMGP = ITEMS.register("electric_mage_gatling_pea", () -> new ElectricMageGatlingPea(new Item.Properties().stacksTo(1)));
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB, "lightningsuperpeashooter");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EGP = CREATIVE_MODE_TABS.register("egp", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.egp")) //The language key for the title of your CreativeModeTab
            .icon(() -> EMGP.get().getDefaultInstance())
            .displayItems((itemDisplayParameters, output) -> {
                output.accept(ModRegistries.EP.get().getDefaultInstance());
                output.accept(ModRegistries.EMGP.get().getDefaultInstance());
                output.accept(ModRegistries.EORB.get().getDefaultInstance());
            }).build());


}
