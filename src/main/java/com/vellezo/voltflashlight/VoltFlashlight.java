/*
 * Mod entry point that declares the flashlight and battery items and a creative tab listing both,
 * all through deferred registers. The static holders only resolve after the constructor attaches
 * the registers to the mod event bus and registration has run. That is why the tab icon and
 * contents read them lazily through get(). The constructor also registers a common config spec.
 */
package com.vellezo.voltflashlight;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(VoltFlashlight.MODID)
public class VoltFlashlight {

    public static final String MODID = "voltflashlight";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(MODID);

    /**
     * Limited to one per stack. The supplier runs when the register fires, not at class load.
     */
    public static final DeferredItem<FlashlightItem> FLASHLIGHT =
            ITEMS.register("flashlight",
                    () -> new FlashlightItem(new Item.Properties().stacksTo(1))
            );

    public static final DeferredItem<BatteryItem> BATTERY =
            ITEMS.register("battery",
                    () -> new BatteryItem(
                            new Item.Properties()
                                    .stacksTo(16) // acá definís el apilado
                    )
            );

    // CREATIVE TAB
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * The tab is placed after the vanilla combat tab, and its display list is built from the two
     * item holders.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab>
            VOLT_FLASHLIGHT_TAB =
            CREATIVE_MODE_TABS.register("volt_flashlight", () ->
                    CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.voltflashlight"))
                            .withTabsBefore(CreativeModeTabs.COMBAT)
                            .icon(() -> FLASHLIGHT.get().getDefaultInstance())
                            .displayItems((parameters, output) -> {
                                output.accept(FLASHLIGHT.get());
                                output.accept(BATTERY.get());
                            })
                            .build()
            );

    /**
     * Called by the loader with the mod's event bus and container. Without these register calls,
     * the deferred holders would never be filled.
     */
    public VoltFlashlight(IEventBus modEventBus, ModContainer modContainer) {

        // Registrar items
        ITEMS.register(modEventBus);

        // Registrar creative tab
        CREATIVE_MODE_TABS.register(modEventBus);

        // Config
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        LOGGER.info("Volt Flashlight has been loaded!");
    }
}
