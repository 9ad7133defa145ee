// Stand-in for Minecraft 1.21.1's BlockHitResult: a ray cast's result against blocks.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    public BlockHitResult(Type type) {
        super(type);
    }
}
