// Stand-in for NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;

import java.util.*;
import java.util.stream.*;

import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.neoforged.fml.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ConfigurationScreen extends Screen {
    private final ModContainer container;

    /**
     * The parent screen is dropped, unlike NeoForge, which returns to it.
     */
    public ConfigurationScreen(ModContainer container, Screen parent) { this.container = container; }

    /**
     * getLines exists only in this stub.
     */
    public List<String> getLines() {
        String prefix = container.getModId() + ".configuration.";
        List<String> lines = new ArrayList<>();
        for (IConfigSpec spec : container.getConfigs().values()) {
            for (ModConfigSpec.ConfigValue<?> value : ((ModConfigSpec) spec).getValues()) {
                String name = value.getPath().stream().map(part -> Component.translatable(prefix + part).getString()).collect(Collectors.joining(" > "));
                lines.add(name + ": " + value.get());
            }
        }
        return lines;
    }
}
