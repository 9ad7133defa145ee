// Stand-in for NeoForge 21.1's ModConfig: the config types.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { COMMON }
}
