// Stand-in for NeoForge 21.1's ModConfigSpec: a config spec with no values.
package net.neoforged.neoforge.common;

public class ModConfigSpec {
    public static class Builder {
        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }
}
