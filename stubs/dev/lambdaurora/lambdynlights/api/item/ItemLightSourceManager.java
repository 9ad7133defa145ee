// Stand-in for the LambDynamicLights 4 API's ItemLightSourceManager: the mod registers no item light.
package dev.lambdaurora.lambdynlights.api.item;

public interface ItemLightSourceManager {
}
