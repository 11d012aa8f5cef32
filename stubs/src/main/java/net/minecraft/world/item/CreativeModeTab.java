// Stand-in for Minecraft's CreativeModeTab; its builder is the tab itself.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.*;

public class CreativeModeTab {
    private Component title;
    private Supplier<ItemStack> icon;
    private BiConsumer<ItemDisplayParameters, Consumer<ItemStack>> generator;

    /**
     * Takes no row or column, unlike Minecraft's builder.
     */
    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    public Component getDisplayName() { return title; }
    public ItemStack getIconItem() { return icon.get(); }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Reruns the generator each call; Minecraft fills its list in buildContents.
        generator.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    public CreativeModeTab title(Component title) {
        this.title = title;
        return this;
    }

    public CreativeModeTab icon(Supplier<ItemStack> icon) {
        this.icon = icon;
        return this;
    }

    public CreativeModeTab displayItems(BiConsumer<ItemDisplayParameters, Consumer<ItemStack>> generator) {
        this.generator = generator;
        return this;
    }

    public CreativeModeTab build() { return this; }

    public record ItemDisplayParameters() {}
}
