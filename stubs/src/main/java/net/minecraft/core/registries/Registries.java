// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.resources.*;

public class Registries {
    public static final Map<Object, ResourceLocation> IDS = new HashMap<>();
    /**
     * Plain locations, where Minecraft's Registries holds registry keys.
     */
    public static final ResourceLocation ITEM = new ResourceLocation("minecraft", "item");
    public static final ResourceLocation ENTITY_TYPE = new ResourceLocation("minecraft", "entity_type");
    public static final ResourceLocation CREATIVE_MODE_TAB = new ResourceLocation("minecraft", "creative_mode_tab");
    public static final ResourceLocation DATA_COMPONENT_TYPE = new ResourceLocation("minecraft", "data_component_type");
}
