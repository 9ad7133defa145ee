// Stand-in for Minecraft 1.21.1's User: the signed-in player's name.
package net.minecraft.client;

public record User(String getName) {
}
