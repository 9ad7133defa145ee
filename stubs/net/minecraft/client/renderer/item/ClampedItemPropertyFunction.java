// Stand-in for Minecraft 1.21.1's ClampedItemPropertyFunction: an item model property's value.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public interface ClampedItemPropertyFunction {
    float unclampedCall(ItemStack stack, ClientLevel level, Entity entity, int seed);
}
