// Stand-in for Minecraft 1.21.1's Registries: the key of the creative tab registry.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    public static final ResourceLocation CREATIVE_MODE_TAB = ResourceLocation.fromNamespaceAndPath("minecraft", "creative_mode_tab");
}
