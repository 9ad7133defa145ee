package com.vellezo.voltflashlight;

/**
 * Battery charge is one static, client-wide value shared by every flashlight rather than stored
 * per stack.
 */
public class FlashlightBattery {

    private static final int MAX_BATTERY = 100;

    // 1 drenado cada N ticks (más alto = más duración)
    private static final int TICKS_PER_PERCENT = 120;

    private static int battery = MAX_BATTERY;
    private static int usageTicks = 0;

    public static int getBattery() {
        return battery;
    }

    public static boolean isEmpty() {
        return battery <= 0;
    }

    public static void recharge() {
        battery = MAX_BATTERY;
        usageTicks = 0;
    }

    public static void tick() {
        // Si está apagada, no descargamos
        if (!FlashlightManager.isEnabled()) {
            // Switching off throws away partial progress toward the next percent.
            usageTicks = 0;
            return;
        }

        // Seguridad: si entra en true y ya está en 0, se apaga
        if (battery <= 0) {
            battery = 0;
            FlashlightManager.setEnabled(false);
            usageTicks = 0;
            return;
        }

        usageTicks++;

        // At 20 ticks per second, 120 ticks is 6 seconds per percent, so a full 100% lasts 12000
        // ticks, about 10 minutes of light.
        if (usageTicks >= TICKS_PER_PERCENT) {
            usageTicks = 0;
            battery--;

            if (battery <= 0) {
                battery = 0;
                FlashlightManager.setEnabled(false);
            }
        }
    }
}
