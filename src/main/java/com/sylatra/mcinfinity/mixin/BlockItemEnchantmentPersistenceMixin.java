/*
 * Hooks the return of method_7710 and hands the position and stack to PlacedBlockEnchantments,
 * whose stored data the drop mixin later reads back through restoreDrops.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.util.PlacedBlockEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Records blocks placed on the server so their later drops keep the placed item's enchantments. */
@Mixin(targets = "net.minecraft.class_1747", remap = false)
public abstract class BlockItemEnchantmentPersistenceMixin {
    @Inject(method = "method_7710", at = @At(value = "RETURN", remap = false), remap = false)
    private void mcInfinity$rememberPlacedBlock(net.minecraft.class_2338 pos, net.minecraft.class_1937 level, net.minecraft.class_1657 player, net.minecraft.class_1799 stack, net.minecraft.class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        // Only server levels (class_3218) are recorded. The returned boolean is not checked before
        // recording.
        if (level instanceof net.minecraft.class_3218 server) PlacedBlockEnchantments.remember(server, pos, stack);
    }
}
