// Stand-in for the LambDynamicLights 4 API's DynamicLightBehaviorManager: keeps the behaviors and gives the light at a block.
package dev.lambdaurora.lambdynlights.api.behavior;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class DynamicLightBehaviorManager {
    public final List<DynamicLightBehavior> behaviors = new ArrayList<>();

    public void add(DynamicLightBehavior behavior) {
        behaviors.add(behavior);
    }

    /** The highest light of the behaviors not removed whose bounding box holds the block. */
    public double lightAt(BlockPos pos) {
        return behaviors.stream()
                .filter(b -> !b.isRemoved() && b.getBoundingBox().contains(pos))
                .mapToDouble(b -> b.lightAtPos(pos, 1.0))
                .max().orElse(0.0);
    }
}
