/*
 * Runs the client-side flashlight loop once per client tick: battery drain first, then the
 * dynamic-light hookup and the light manager's tick, then any queued presses of the toggle key. A
 * press only counts while a flashlight is in either hand. With an empty battery, a flashlight that
 * is off refuses to turn on, shows a warning in the action bar and plays the click at a lower
 * pitch. Otherwise the shared on/off state flips, and the action bar shows the new state with the
 * battery percentage.
 */
package com.vellezo.voltflashlight;

import com.mojang.blaze3d.platform.InputConstants;
import com.vellezo.voltflashlight.lighting.DynamicLightManager;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = VoltFlashlight.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public class FlashlightKeybinds {

    /**
     * Defaults to the V key. The name and category strings are translation keys.
     */
    public static final KeyMapping TOGGLE_FLASHLIGHT =
            new KeyMapping(
                    "key.voltflashlight.toggle_flashlight",
                    InputConstants.Type.KEYSYM,
                    GLFW.GLFW_KEY_V,
                    "key.categories.voltflashlight"
            );

    // ===== SONIDO =====
    private static final ResourceLocation FLASHLIGHT_CLICK =
            ResourceLocation.fromNamespaceAndPath(VoltFlashlight.MODID, "flashlight_click");

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // consumir descarga una vez por tick
        FlashlightBattery.tick();

        // VOLT FLASHLIGHT -> DYNAMIC LIGHTS
        VoltFlashlightDynamicLights.tick();
        DynamicLightManager.tick();

        // consumeClick drains one queued press per loop pass, so several presses in one tick each
        // toggle in turn.
        while (TOGGLE_FLASHLIGHT.consumeClick()) {

            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null) continue;

            boolean holdingFlashlight =
                    mc.player.getMainHandItem().is(VoltFlashlight.FLASHLIGHT.get())
                            || mc.player.getOffhandItem().is(VoltFlashlight.FLASHLIGHT.get());

            if (!holdingFlashlight) continue;

            // No encender si no hay batería
            if (!FlashlightManager.isEnabled() && FlashlightBattery.isEmpty()) {
                // Only turning on is blocked; a lit flashlight with an empty battery can still be
                // switched off.
                mc.player.displayClientMessage(
                        Component.literal("\u00a7c\ud83d\udd0b BATTERY EMPTY"),
                        true
                );

                // Pitch 0.75 instead of the usual 1.0 marks the refused click.
                mc.player.playSound(
                        SoundEvent.createVariableRangeEvent(FLASHLIGHT_CLICK),
                        0.8f,
                        0.75f
                );

                continue;
            }

            // Toggle local
            FlashlightManager.toggle();

            // sonido local
            mc.player.playSound(
                    SoundEvent.createVariableRangeEvent(FLASHLIGHT_CLICK),
                    0.8f,
                    1.0f
            );

            // Mensaje con batería
            if (FlashlightManager.isEnabled()) {
                mc.player.displayClientMessage(
                        Component.literal("\u00a7e\ud83d\udd26 FLASHLIGHT ON \u00a77| \ud83d\udd0b " + FlashlightBattery.getBattery() + "%"),
                        true
                );
            } else {
                mc.player.displayClientMessage(
                        Component.literal("\u00a77\ud83d\udd26 FLASHLIGHT OFF \u00a77| \ud83d\udd0b " + FlashlightBattery.getBattery() + "%"),
                        true
                );
            }
        }
    }

    /**
     * Attached to the mod bus by VoltFlashlightClient's constructor; this registration is what
     * makes the key report clicks.
     */
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_FLASHLIGHT);
    }

}
