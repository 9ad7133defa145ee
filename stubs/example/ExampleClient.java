// Example host, standing in for the game: loads the mod as NeoForge and LambDynamicLights would, then plays a short
// session in which every value printed is computed by the mod's code.
package example;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.vellezo.voltflashlight.FlashlightBattery;
import com.vellezo.voltflashlight.FlashlightFirstPersonRenderer;
import com.vellezo.voltflashlight.FlashlightKeybinds;
import com.vellezo.voltflashlight.VoltFlashlight;
import com.vellezo.voltflashlight.VoltFlashlightClient;

import dev.lambdaurora.lambdynlights.api.DynamicLightsInitializer;
import dev.lambdaurora.lambdynlights.api.behavior.DynamicLightBehaviorManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.joml.Vector3f;

public class ExampleClient {
    public static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public static final ModContainer CONTAINER = new ModContainer();
    public static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();
    public static final DynamicLightBehaviorManager LIGHTS = new DynamicLightBehaviorManager();
    private static boolean loaded;

    /** Once per JVM: constructs the mod, registers its subscribers, posts the loading events, runs the light initializer. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        Minecraft.getInstance().user = new User("Dev");
        new VoltFlashlight(MOD_BUS, CONTAINER);
        new VoltFlashlightClient(CONTAINER, MOD_BUS);
        // NeoForge loads the @EventBusSubscriber classes initialized, then registers them
        MOD_BUS.register(Class.forName(VoltFlashlightClient.class.getName()));
        NeoForge.EVENT_BUS.register(Class.forName(FlashlightKeybinds.class.getName()));
        NeoForge.EVENT_BUS.register(Class.forName(FlashlightFirstPersonRenderer.class.getName()));
        // A single RegisterEvent is posted here, while NeoForge posts one for each registry.
        MOD_BUS.post(new RegisterEvent());
        MOD_BUS.post(KEYS);
        MOD_BUS.post(new FMLClientSetupEvent()).work.forEach(Runnable::run);

        String toml = new String(ExampleClient.class.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes(),
                StandardCharsets.UTF_8);
        Matcher initializer = Pattern.compile("\"lambdynlights:initializer\"\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        if (!initializer.find()) throw new IllegalStateException("no lambdynlights:initializer in neoforge.mods.toml");
        ((DynamicLightsInitializer) Class.forName(initializer.group(1)).getDeclaredConstructor().newInstance())
                .onInitializeDynamicLights(() -> LIGHTS);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            Minecraft.getInstance().player.tickCount++;
            // Only ClientTickEvent.Post is posted, with no Pre as in NeoForge's client tick, and
            // tickCount is raised here rather than by the player's own tick.
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
    }

    public static Vector3f renderHand(InteractionHand hand) {
        PoseStack pose = new PoseStack();
        // The partial tick is fixed at 0.5, where the game passes each frame's fraction, and the
        // event is posted once per call rather than once per hand every frame.
        NeoForge.EVENT_BUS.post(new RenderHandEvent(hand, pose, 0.5f, Minecraft.getInstance().player.getItemInHand(hand)));
        return pose.pose.getTranslation(new Vector3f());
    }

    public static void main(String[] args) throws Exception {
        load();
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        for (int x = -4; x <= 4; x++) for (int y = 0; y < 4; y++) mc.level.solidBlocks.add(new BlockPos(x, y, 8));
        LocalPlayer player = mc.player = new LocalPlayer();
        player.position = new Vec3(0.5, 0, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, VoltFlashlight.FLASHLIGHT.get().getDefaultInstance());
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(VoltFlashlight.BATTERY.get(), 2));
        List<Item> tab = VoltFlashlight.VOLT_FLASHLIGHT_TAB.get().getDisplayItems();
        System.out.println("Creative tab: " + Stream.of(VoltFlashlight.FLASHLIGHT, VoltFlashlight.BATTERY)
                .map(item -> item.getId() + " at " + tab.indexOf(item.get())).toList());

        FlashlightKeybinds.TOGGLE_FLASHLIGHT.click();
        tick(1);
        System.out.println("V pressed: " + player.actionBar.getString() + " " + player.sounds);
        tick(1);
        System.out.println("Light 3 blocks ahead: " + LIGHTS.lightAt(new BlockPos(0, 1, 3))
                + ", 6 to the side: " + LIGHTS.lightAt(new BlockPos(6, 1, 3))
                + ", behind the wall at z=8: " + LIGHTS.lightAt(new BlockPos(0, 1, 10)));

        renderHand(InteractionHand.MAIN_HAND);
        Thread.sleep(75);
        System.out.println("Hand 75 ms after the toggle: " + renderHand(InteractionHand.MAIN_HAND));
        Thread.sleep(100);
        player.deltaMovement = new Vec3(0.2, 0, 0);
        System.out.println("Hand walking: " + renderHand(InteractionHand.MAIN_HAND));

        tick(1200);
        System.out.println("Battery after 1200 ticks: " + FlashlightBattery.getBattery() + "%");
        VoltFlashlight.BATTERY.get().use(mc.level, player, InteractionHand.OFF_HAND);
        System.out.println("Battery item used: " + FlashlightBattery.getBattery() + "%, "
                + player.getOffhandItem().getCount() + " batteries left");
    }
}
