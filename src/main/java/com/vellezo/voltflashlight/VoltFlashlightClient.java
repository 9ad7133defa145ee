/*
 * Client-only entry point. The constructor registers the config screen factory, adds the key
 * mapping registration to the mod bus, and registers FlashlightKeybinds on the game bus. Client
 * setup binds an item property that lets the flashlight's model follow the on/off state.
 */
package com.vellezo.voltflashlight;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = VoltFlashlight.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = VoltFlashlight.MODID, value = Dist.CLIENT)
public class VoltFlashlightClient {

    public VoltFlashlightClient(ModContainer container, IEventBus modEventBus) {

        // Config screen (opcional pero recomendado)
        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                ConfigurationScreen::new
        );

        // Keybind (solo evento del MOD bus)
        modEventBus.addListener(FlashlightKeybinds::registerKeyMappings);

        // Solo el listener concreto en GAME bus
        NeoForge.EVENT_BUS.register(FlashlightKeybinds.class);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {

        // enqueueWork runs the registration on the main thread, after the parallel setup phase.
        event.enqueueWork(() -> ItemProperties.register(
                VoltFlashlight.FLASHLIGHT.get(),                     // Item REAL
                ResourceLocation.fromNamespaceAndPath(             // Property REAL
                        VoltFlashlight.MODID,
                        "flashlight_state"
                ),
                (stack, level, entity, seed) ->
                        FlashlightManager.isEnabled() ? 0.0F : 1.0F
        ));

        VoltFlashlight.LOGGER.info("VOLT FLASHLIGHT: ITEM PROPERTY REGISTRADA");
        // Logs the name of the signed-in client user.
        VoltFlashlight.LOGGER.info(
                "MINECRAFT NAME >> {}",
                Minecraft.getInstance().getUser().getName()
        );
    }
}
