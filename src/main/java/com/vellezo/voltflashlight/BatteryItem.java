package com.vellezo.voltflashlight;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Right click recharges the shared FlashlightBattery to 100% and uses up one battery.
 */
public class BatteryItem extends Item {

    public BatteryItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Recargar la batería compartida y gastar esta pila
        FlashlightBattery.recharge();
        stack.shrink(1);

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
