// Stand-in for Minecraft 1.21.1's LocalPlayer: keeps the last action-bar message and the sounds played.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public record PlayedSound(SoundEvent sound, float volume, float pitch) {
    }

    public Component actionBar;
    public final List<PlayedSound> sounds = new ArrayList<>();

    public void displayClientMessage(Component message, boolean overlay) {
        // Non-overlay messages are dropped; Minecraft shows them in chat.
        if (overlay) actionBar = message;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, volume, pitch));
    }
}
