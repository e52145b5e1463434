/*
 * Cuts method_60129 short at its head when the infinite-ammo flag is set, so none of its own
 * calculation runs.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.StackLimitConfig;

import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Returns an ammo use of zero when infinite ammo is enabled. */
@Mixin(value = class_1890.class, remap = false)
public abstract class EnchantmentHelperAmmoMixin {
    @Inject(method = "method_60129", at = @At(value = "HEAD", remap = false), cancellable = true, remap = false)
    private static void mcInfinity$infiniteVanillaAmmo(class_3218 level, class_1799 weapon, class_1799 ammo, int projectileCount, CallbackInfoReturnable<Integer> cir) {
        // Returns 0 for any weapon, ammo and projectile count; with the flag off the original
        // method runs as usual.
        if (StackLimitConfig.infiniteAmmo()) cir.setReturnValue(0);
    }
}
