package com.vellezo.voltflashlight;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * COMMON config registered by VoltFlashlight. Sin opciones todavía: nothing reads a value yet.
 */
public class Config {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    static final ModConfigSpec SPEC = BUILDER.build();
}
