// Stand-in for Minecraft 1.21.1's CreativeModeTabs: the Combat tab's id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceLocation COMBAT = ResourceLocation.fromNamespaceAndPath("minecraft", "combat");
}
