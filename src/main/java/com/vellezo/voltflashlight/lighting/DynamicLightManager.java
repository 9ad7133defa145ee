/*
 * Keeps one shared DynamicLight in step with the client: off when there is no local player or
 * FlashlightManager reports disabled, otherwise on and moved to the player's position.
 */
package com.vellezo.voltflashlight.lighting;

import com.vellezo.voltflashlight.FlashlightManager;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class DynamicLightManager {

    private static final DynamicLight LIGHT = new DynamicLight();

    public static void tick() {
        Minecraft mc = Minecraft.getInstance();
        // Without a local player there is no position to follow, so the light is switched off.
        if (mc.player == null) {
            LIGHT.setEnabled(false);
            return;
        }

        Player player = mc.player;
        if (FlashlightManager.isEnabled()) {
            LIGHT.setEnabled(true);
            LIGHT.update(player.position());
        } else {
            LIGHT.setEnabled(false);
        }
    }

    /**
     * Returns the same shared instance that tick updates, not a copy.
     */
    public static DynamicLight getLight() {
        return LIGHT;
    }
}
