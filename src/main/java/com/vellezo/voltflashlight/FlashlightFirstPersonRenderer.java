/*
 * Adjusts the first-person pose of the flashlight each time a hand is rendered. A short
 * dip-and-roll plays after the on/off state flips, and a sine-based bob is added while the player
 * moves horizontally. Both effects only translate and rotate the event's pose stack, so they sit
 * on top of the vanilla hand transform. The toggle animation is timed by wall-clock milliseconds
 * kept in static fields, while the sway follows the player's tick count plus partial tick.
 */
package com.vellezo.voltflashlight;

import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderHandEvent;

@EventBusSubscriber(modid = VoltFlashlight.MODID, value = Dist.CLIENT)
public class FlashlightFirstPersonRenderer {

    /**
     * Seeded from the manager at class load, so a state that is already on at startup doesn't
     * trigger an animation.
     */
    private static boolean lastFlashlightState = FlashlightManager.isEnabled();
    private static long animationStartTime = 0L;
    private static final long ANIMATION_DURATION = 150L;

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;

        ItemStack stack = event.getItemStack();
        if (!stack.is(VoltFlashlight.FLASHLIGHT.get())) return;

        if (!isCorrectHand(event.getHand(), player)) return;

        // Detectar toggle
        boolean flashlightEnabled = FlashlightManager.isEnabled();

        // A new timestamp restarts the curve even if an animation is still playing. A start time
        // of zero means no animation is running.
        if (flashlightEnabled != lastFlashlightState) {
            lastFlashlightState = flashlightEnabled;
            animationStartTime = System.currentTimeMillis();
            // NO reset de sway
        }

        // ==========================
        // TOGGLE ANIMATION
        // ==========================

        if (animationStartTime != 0L) {

            long elapsed = System.currentTimeMillis() - animationStartTime;
            float progress = Math.min(elapsed / (float) ANIMATION_DURATION, 1.0f);

            // sin(progress·π) rises from 0 to 1 and falls back to 0. At 75 ms, progress is 0.5,
            // which gives the full -0.035 z offset and -2.5° roll; the hand is back at rest by 150
            // ms.
            float curve = (float) Math.sin(progress * Math.PI);

            float zOffset = -0.035f * curve;
            float yOffset = 0.012f * curve;
            float roll = -2.5f * curve;

            event.getPoseStack().translate(0.0f, yOffset, zOffset);
            event.getPoseStack().mulPose(Axis.ZP.rotationDegrees(roll));

            if (progress >= 1.0f) {
                animationStartTime = 0;
            }
        }

        // ==========================
        // WALK SWAY
        // ==========================

        double speed = player.getDeltaMovement().horizontalDistance();
        // Below 0.01 blocks per tick the player counts as standing still, and only the toggle
        // animation applies.
        if (speed < 0.01) return;

        float time = player.tickCount + event.getPartialTick();

        boolean sprinting = player.isSprinting();

        // Ajustá estos valores suavizan amplitud
        float amplitudeY = sprinting ? 0.030f : 0.018f;
        float amplitudeX = amplitudeY * 0.65f;
        float amplitudeRoll = amplitudeY * 8f;

        // Frecuencia lenta
        float swayY = (float) Math.sin(time * 0.45f) * amplitudeY;
        // Half the vertical frequency, so the side sway completes one cycle for every two bobs.
        float swayX = (float) Math.sin(time * 0.225f) * amplitudeX; // MUY lento
        float swayRoll = (float) Math.sin(time * 0.45f) * amplitudeRoll;

        event.getPoseStack().translate(swayX, swayY, 0.0f);
        event.getPoseStack().mulPose(Axis.ZP.rotationDegrees(swayRoll));
    }

    /**
     * The event's stack has already matched; this also confirms that the player's item in the
     * rendered hand is a flashlight.
     */
    private static boolean isCorrectHand(InteractionHand hand, LocalPlayer player) {
        if (hand == InteractionHand.MAIN_HAND) {
            return player.getMainHandItem().is(VoltFlashlight.FLASHLIGHT.get());
        } else {
            return player.getOffhandItem().is(VoltFlashlight.FLASHLIGHT.get());
        }
    }
}
