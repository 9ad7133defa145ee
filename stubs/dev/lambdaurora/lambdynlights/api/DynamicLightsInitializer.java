// Stand-in for the LambDynamicLights 4 API's DynamicLightsInitializer: called once the lights are set up.
package dev.lambdaurora.lambdynlights.api;

import dev.lambdaurora.lambdynlights.api.item.ItemLightSourceManager;

public interface DynamicLightsInitializer {
    void onInitializeDynamicLights(DynamicLightsContext context);

    void onInitializeDynamicLights(ItemLightSourceManager itemLightSourceManager);
}
