/*
 * Holds one light's on/off flag and position as plain mutable fields with no checks. It starts off
 * at Vec3.ZERO, and update replaces the position without changing the flag.
 */
package com.vellezo.voltflashlight.lighting;

import net.minecraft.world.phys.Vec3;

/**
 * The light that DynamicLightManager switches and moves with the player.
 */
public class DynamicLight {

    private boolean enabled = false;
    private Vec3 position = Vec3.ZERO;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Vec3 getPosition() {
        return position;
    }

    public void update(Vec3 position) {
        this.position = position;
    }
}
