package com.vellezo.voltflashlight;

/**
 * On/off state of the flashlight: one static, client-wide value shared by every flashlight,
 * like the battery. Apagada al iniciar.
 */
public class FlashlightManager {

    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void toggle() {
        enabled = !enabled;
    }
}
