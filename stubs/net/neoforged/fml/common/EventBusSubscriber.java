// Stand-in for NeoForge 21.1's @EventBusSubscriber: a class whose static listeners the loader registers.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    enum Bus { GAME }

    String modid();

    Dist[] value() default {};

    Bus bus() default Bus.GAME;
}
