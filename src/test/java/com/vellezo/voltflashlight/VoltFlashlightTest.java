/*
 * Drives the mod end to end through the ExampleClient host. Each test starts a fresh world
 * session, then queues key clicks, posts client ticks or renders the hand. It then checks the
 * shared toggle and battery, the player's action bar and sounds, the light values and the hand
 * pose. The toggle, the battery and the LIGHTS behavior list are static and outlive each test, so
 * joinWorld resets the first two and tests read LIGHTS relative to its current size. press follows
 * its clicks with one tick, because the checks after it expect the clicks to be handled by then.
 */
package com.vellezo.voltflashlight;

import static com.vellezo.voltflashlight.VoltFlashlight.BATTERY;
import static com.vellezo.voltflashlight.VoltFlashlight.FLASHLIGHT;
import static example.ExampleClient.LIGHTS;
import static example.ExampleClient.renderHand;
import static example.ExampleClient.tick;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.util.List;

import com.vellezo.voltflashlight.lighting.DynamicLight;
import com.vellezo.voltflashlight.lighting.DynamicLightManager;

import example.ExampleClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class VoltFlashlightTest {
    /**
     * The single client instance; joinWorld swaps in a new level and player on it before each
     * test.
     */
    static final Minecraft MC = Minecraft.getInstance();
    LocalPlayer player;

    @BeforeEach
    void joinWorld() throws Exception {
        // load returns at once after its first run, so registrations and the LIGHTS manager carry
        // over from test to test.
        ExampleClient.load();
        // Clearing the player and posting a tick ends any earlier session;
        // oneBehaviorPerWorldSessionAddedAgainOnReturn expects a new behavior on the first tick
        // that has a player again.
        leaveWorld();
        // The toggle and battery are static, so without this reset a test would inherit the
        // previous test's flashlight state and charge.
        FlashlightManager.setEnabled(false);
        FlashlightBattery.recharge();
        MC.level = new ClientLevel();
        // The new player stands at the origin looking along +z with only a flashlight in the main
        // hand, which the light tests' coordinates assume.
        player = MC.player = new LocalPlayer();
        player.setItemInHand(MAIN_HAND, FLASHLIGHT.get().getDefaultInstance());
    }

    static void leaveWorld() {
        MC.player = null;
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    static void press(int times) {
        // All clicks are queued before the single tick, so press(2) relies on both being handled
        // in that one tick.
        for (int i = 0; i < times; i++) FlashlightKeybinds.TOGGLE_FLASHLIGHT.click();
        tick(1);
    }

    /**
     * Highest value over every registered behavior not removed, including ones added in earlier
     * sessions.
     */
    static double light(int x, int y, int z) {
        return LIGHTS.lightAt(new BlockPos(x, y, z));
    }

    // ===== Features =====

    @Test
    void loadRegistersItemsTabAndConfig() {
        assertEquals(1, FLASHLIGHT.get().getDefaultMaxStackSize());
        assertEquals(16, BATTERY.get().getDefaultMaxStackSize());
        CreativeModeTab tab = VoltFlashlight.VOLT_FLASHLIGHT_TAB.get();
        // The expected title is the translation key itself, as Component.translatable keeps the
        // key as its text.
        assertEquals("itemGroup.voltflashlight", tab.title.getString());
        assertEquals(CreativeModeTabs.COMBAT, tab.tabsBefore);
        assertTrue(tab.icon.get().is(FLASHLIGHT.get()));
        // Order matters: the flashlight is listed before the battery.
        assertEquals(List.of(FLASHLIGHT.get(), BATTERY.get()), tab.getDisplayItems());
        assertSame(Config.SPEC, ExampleClient.CONTAINER.configs.get(ModConfig.Type.COMMON));
    }

    @Test
    void clientRegistersScreenKeyAndOnOffProperty() {
        IConfigScreenFactory screens = (IConfigScreenFactory) ExampleClient.CONTAINER.extensionPoints.get(IConfigScreenFactory.class);
        assertInstanceOf(ConfigurationScreen.class, screens.createScreen(ExampleClient.CONTAINER, null));
        assertEquals(List.of(FlashlightKeybinds.TOGGLE_FLASHLIGHT), ExampleClient.KEYS.mappings);
        assertEquals(GLFW.GLFW_KEY_V, FlashlightKeybinds.TOGGLE_FLASHLIGHT.keyCode);
        var state = ItemProperties.getProperty(FLASHLIGHT.get(), ResourceLocation.fromNamespaceAndPath("voltflashlight", "flashlight_state"));
        // The call gets null for stack, level and entity, so its value must come from the shared
        // toggle: 1.0 while off, and 0.0 after one press turns it on.
        assertEquals(1.0f, state.unclampedCall(null, null, null, 0));
        press(1);
        assertEquals(0.0f, state.unclampedCall(null, null, null, 0));
    }

    @Test
    void vTogglesWithClickAndMessage() {
        press(1);
        assertTrue(FlashlightManager.isEnabled());
        // Full action-bar text on switching on with a full battery.
        assertEquals("\u00a7e\ud83d\udd26 FLASHLIGHT ON \u00a77| \ud83d\udd0b 100%", player.actionBar.getString());
        press(1);
        assertFalse(FlashlightManager.isEnabled());
        assertTrue(player.actionBar.getString().contains("FLASHLIGHT OFF"));
        // Index 1 is the click from the second press; index 0 came from the first.
        LocalPlayer.PlayedSound click = player.sounds.get(1);
        assertEquals("voltflashlight:flashlight_click", click.sound().location().toString());
        assertEquals(List.of(0.8f, 1.0f), List.of(click.volume(), click.pitch()));
        // Two presses in one tick turn the flashlight on and off again and add two more clicks,
        // making four sounds in all.
        press(2);
        assertFalse(FlashlightManager.isEnabled());
        assertEquals(4, player.sounds.size());
    }

    @Test
    void batteryDrainsOnePercentPer120LitTicks() {
        press(1);
        // press spends one tick itself, so the drop comes on the 121st tick after the click: with
        // 119 more ticks the charge is still 100.
        tick(119);
        assertEquals(100, FlashlightBattery.getBattery());
        tick(1);
        assertEquals(99, FlashlightBattery.getBattery());
    }

    @Test
    void batteryItemRechargesAndIsUsedUp() {
        press(1);
        // 600 lit ticks at 120 per point drain five points, to 95, so the recharge has something
        // to restore.
        tick(600);
        player.setItemInHand(OFF_HAND, new ItemStack(BATTERY.get(), 2));
        // use is called directly, standing for the right click on the off-hand stack.
        BATTERY.get().use(MC.level, player, OFF_HAND);
        assertEquals(100, FlashlightBattery.getBattery());
        // The stack of two shrinks to one.
        assertEquals(1, player.getOffhandItem().getCount());
    }

    @Test
    void handDipsAfterToggleThenRestsAndSwaysOnlyWhileMoving() throws Exception {
        renderHand(MAIN_HAND);
        // The hand pose follows wall-clock time, not ticks, hence the sleeps; 160 ms lets any
        // earlier motion settle before the rest pose is checked.
        Thread.sleep(160);
        renderHand(MAIN_HAND);
        assertEquals(0, renderHand(MAIN_HAND).length(), 1e-6);
        press(1);
        renderHand(MAIN_HAND);
        Thread.sleep(40);
        var dip = renderHand(MAIN_HAND);
        // About 40 ms after the toggle the hand is raised and pushed toward negative z.
        assertTrue(dip.y > 0.005 && dip.z < -0.015, dip.toString());
        // A further 120 ms, 160 ms in all after the toggle, and the hand is back at rest.
        Thread.sleep(120);
        renderHand(MAIN_HAND);
        assertEquals(0, renderHand(MAIN_HAND).length(), 1e-6);
        // Motion of 0.2 along x, with no toggle, is enough to make the hand sway.
        player.deltaMovement = new Vec3(0.2, 0, 0);
        assertTrue(renderHand(MAIN_HAND).length() > 0.005);
    }

    @Test
    void coneLightsBlocksAheadFullyWithinFive() {
        press(1);
        // The player faces +z from the origin, so this block is three ahead, inside the five
        // blocks of full light.
        assertEquals(15.0, light(0, 1, 3));
    }

    @Test
    void followLightTracksPlayerOnlyWhileOn() {
        press(1);
        player.position = new Vec3(4, 64, -2);
        tick(1);
        DynamicLight light = DynamicLightManager.getLight();
        assertTrue(light.isEnabled());
        // assertSame: the light keeps the player's own Vec3 instance, not a copy.
        assertSame(player.position, light.getPosition());
        press(1);
        tick(1);
        assertFalse(light.isEnabled());
        press(1);
        tick(1);
        // Leaving the world while the flashlight is still on must also disable the light.
        leaveWorld();
        assertFalse(light.isEnabled());
    }

    @Test
    void assetsNameWhatTheCodeUses() throws Exception {
        String assets = read("lang/en_us.json") + read("models/item/flashlight.json") + read("sounds.json");
        for (String key : List.of("\"item.voltflashlight.flashlight\"", "\"item.voltflashlight.battery\"",
                "\"itemGroup.voltflashlight\"", "\"key.voltflashlight.toggle_flashlight\"",
                "\"key.categories.voltflashlight\"", "\"voltflashlight:flashlight_state\": 1", "\"flashlight_click\""))
            assertTrue(assets.contains(key), key);
    }

    static String read(String asset) throws Exception {
        // A missing asset makes the stream null, so readAllBytes throws and the test fails.
        try (InputStream in = VoltFlashlightTest.class.getResourceAsStream("/assets/voltflashlight/" + asset)) {
            return new String(in.readAllBytes());
        }
    }

    // ===== Toggle rules =====

    @Test
    void drainedBatteryTurnsOffAndRefusesToSwitchOn() {
        press(1);
        // 100 points at 120 lit ticks each: 12000 ticks empty the battery, which switches the
        // flashlight off.
        tick(100 * 120);
        assertFalse(FlashlightManager.isEnabled());
        press(1);
        assertFalse(FlashlightManager.isEnabled());
        // The refused press shows BATTERY EMPTY; the test expects the second recorded sound at
        // pitch 0.75, against the 1.0 of a normal click.
        assertTrue(player.actionBar.getString().endsWith("BATTERY EMPTY"));
        assertEquals(0.75f, player.sounds.get(1).pitch());
    }

    @Test
    void onlyAFlashlightInEitherHandToggles() {
        // Battery in the main hand and nothing in the off hand: the press is ignored and plays
        // nothing.
        player.setItemInHand(MAIN_HAND, BATTERY.get().getDefaultInstance());
        press(1);
        assertFalse(FlashlightManager.isEnabled());
        assertTrue(player.sounds.isEmpty());
        // A flashlight in the off hand is enough, even with the battery still in the main hand.
        player.setItemInHand(OFF_HAND, FLASHLIGHT.get().getDefaultInstance());
        press(1);
        assertTrue(FlashlightManager.isEnabled());
    }

    // ===== Battery rules =====

    @Test
    void switchingOffDiscardsPartialProgress() {
        press(1);
        // Two runs of 118 lit ticks, 236 in all, each under 120; the charge stays 100 because
        // switching off discards the count.
        tick(118);
        press(1);
        press(1);
        tick(118);
        assertEquals(100, FlashlightBattery.getBattery());
    }

    // ===== Light rules =====

    @Test
    void coneFadesPastFiveAndStopsAtRangeSidesWallsOffAndEmptyHands() {
        press(1);
        double far = light(0, 1, 13);
        // Past five blocks the light fades: at 13 it lies between 0 and 15, and at 17 it is out of
        // range.
        assertTrue(far > 0 && far < 15, "at 13 blocks: " + far);
        assertEquals(0.0, light(0, 1, 17));
        // Four blocks to the side at depth 2 lies outside the cone.
        assertEquals(0.0, light(4, 1, 2));
        // The beam leans toward the main hand, which is on the -x side for a player facing +z.
        assertTrue(light(-2, 1, 2) > light(1, 1, 2), "main hand is on the right (-x)");
        // A solid block at z=5 stops the light reaching z=7 behind it.
        MC.level.solidBlocks.add(new BlockPos(0, 1, 5));
        assertEquals(0.0, light(0, 1, 7));
        // With no flashlight in either hand the light goes out even though the toggle is still on.
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        assertEquals(0.0, light(0, 1, 3));
        player.setItemInHand(MAIN_HAND, FLASHLIGHT.get().getDefaultInstance());
        // This press turns the flashlight off, and the light goes out with it.
        press(1);
        assertEquals(0.0, light(0, 1, 3));
    }

    @Test
    void boundingBoxHoldsTheBeam() {
        // The session's first tick adds its behavior, which is then the last one in LIGHTS.
        tick(1);
        var box = LIGHTS.behaviors.get(LIGHTS.behaviors.size() - 1).getBoundingBox();
        // The box spans the beam from the player's block out to z=15 but does not reach behind the
        // player.
        assertTrue(box.contains(new BlockPos(0, 1, 0)) && box.contains(new BlockPos(0, 1, 15)));
        assertFalse(box.contains(new BlockPos(0, 1, -5)));
    }

    @Test
    void oneBehaviorPerWorldSessionAddedAgainOnReturn() {
        int before = LIGHTS.behaviors.size();
        // Three ticks add only one behavior: one per world session, not one per tick.
        tick(3);
        assertEquals(before + 1, LIGHTS.behaviors.size());
        leaveWorld();
        MC.player = player;
        // Returning with the same player adds a second behavior on the next tick.
        tick(1);
        assertEquals(before + 2, LIGHTS.behaviors.size());
    }
}
