/*
 * Plain item type for the flashlight, adding nothing beyond its properties.
 */
package com.vellezo.voltflashlight;

import net.minecraft.world.item.Item;

public class FlashlightItem extends Item {

    public FlashlightItem(Properties properties) {
        super(properties);
    }
}
