/*
 * Connects the dynamic-lights library to the flashlight light. The library's initializer stores
 * the behavior manager, and the static tick, called every client tick, adds one
 * FlashlightLightBehavior once a player exists. When there is no player, the flag and field are
 * cleared, so the next world gets a fresh behavior added.
 */
package com.vellezo.voltflashlight;

import dev.lambdaurora.lambdynlights.api.DynamicLightsContext;
import dev.lambdaurora.lambdynlights.api.DynamicLightsInitializer;
import dev.lambdaurora.lambdynlights.api.behavior.DynamicLightBehaviorManager;
import dev.lambdaurora.lambdynlights.api.item.ItemLightSourceManager;

import net.minecraft.client.Minecraft;

public class VoltFlashlightDynamicLights implements DynamicLightsInitializer {

    private static DynamicLightBehaviorManager behaviorManager;
    private static FlashlightLightBehavior behavior;

    private static boolean registered = false;

    @Override
    public void onInitializeDynamicLights(DynamicLightsContext context) {
        VoltFlashlight.LOGGER.info("VOLT FLASHLIGHT: DYNAMIC LIGHTS INITIALIZER CARGADO");
        behaviorManager = context.dynamicLightBehaviorManager();
    }

    /**
     * Left empty because the light comes from the behavior, not from an item light source.
     */
    @Override
    public void onInitializeDynamicLights(ItemLightSourceManager itemLightSourceManager) {
        // No usamos DynamicLightItem, la linterna se controla por comportamiento dinámico.
    }

    /**
     * Se llama desde el tick del cliente (FlashlightKeybinds) para mantener el behavior según el mundo.
     */
    public static void tick() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) {
            registered = false;
            behavior = null;
            return;
        }
        // Until the initializer has stored the manager there is nowhere to add the behavior, so
        // registration waits for a later tick.
        if (behaviorManager == null) return;

        if (!registered) {
            behavior = new FlashlightLightBehavior();
            behaviorManager.add(behavior);
            registered = true;
            VoltFlashlight.LOGGER.info("VOLT FLASHLIGHT: BEHAVIOR REGISTRADO EN EL MUNDO");
        }
    }
}
