// Stand-in for NeoForge's RegisterEvent.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class RegisterEvent extends Event {
    private final ResourceLocation registryKey;

    public RegisterEvent(ResourceLocation registryKey) { this.registryKey = registryKey; }
    /**
     * Gives a ResourceLocation here, not NeoForge's ResourceKey.
     */
    public ResourceLocation getRegistryKey() { return registryKey; }
}
