// Stand-in for Minecraft 1.21.1's Screen: a GUI screen, nothing drawn here.
package net.minecraft.client.gui.screens;

public class Screen {
}
