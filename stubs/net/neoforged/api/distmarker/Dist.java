// Stand-in for NeoForge 21.1's Dist: the side a class is for.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT }
