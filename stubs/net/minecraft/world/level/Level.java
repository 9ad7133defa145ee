// Stand-in for Minecraft 1.21.1's Level: a set of solid blocks, and clip() walks a segment against them.
package net.minecraft.world.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements BlockGetter {
    private static final int STEPS_PER_BLOCK = 64;

    public final Set<BlockPos> solidBlocks = new HashSet<>();
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    /** BLOCK at the first solid block the segment enters, its end block included; else MISS. */
    @Override
    public BlockHitResult clip(ClipContext context) {
        Vec3 path = context.getTo().subtract(context.getFrom());
        int steps = Math.max(1, (int) Math.ceil(path.length() * STEPS_PER_BLOCK));
        for (int i = 0; i <= steps; i++) {
            Vec3 point = context.getFrom().add(path.scale(i / (double) steps));
            if (solidBlocks.contains(BlockPos.containing(point))) return new BlockHitResult(HitResult.Type.BLOCK);
        }
        return new BlockHitResult(HitResult.Type.MISS);
    }
}
