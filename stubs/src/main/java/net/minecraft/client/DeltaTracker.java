// Stand-in for Minecraft's DeltaTracker.
package net.minecraft.client;

public record DeltaTracker(float partialTick) {}
