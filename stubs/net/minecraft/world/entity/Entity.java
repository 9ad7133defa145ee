// Stand-in for Minecraft 1.21.1's Entity: position, movement, sprinting, tick count and view, set by the host.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    public Vec3 position = Vec3.ZERO;
    public Vec3 deltaMovement = Vec3.ZERO;
    public Vec3 viewVector = new Vec3(0, 0, 1);
    public boolean sprinting;
    public int tickCount;

    public Vec3 position() {
        return position;
    }

    public Vec3 getEyePosition(float partialTick) {
        return position.add(0, 1.62, 0);
    }

    public Vec3 getViewVector(float partialTick) {
        return viewVector;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public boolean isSprinting() {
        return sprinting;
    }
}
