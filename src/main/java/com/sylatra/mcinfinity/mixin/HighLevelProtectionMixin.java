/*
 * When expanded enchantment behavior is on, replaces class_1280.method_5497 with a linear rule:
 * the damage is multiplied by 1 − protection/25, clamped at zero, with no upper cap on the
 * protection used.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_1280", remap = false)
public abstract class HighLevelProtectionMixin {
    @Inject(method = "method_5497", at = @At(value = "HEAD", remap = false), cancellable = true, remap = false)
    private static void mcInfinity$uncapProtection(float damageDealt, float protection, CallbackInfoReturnable<Float> cir) {
        if (!EnchantmentConfig.expandedEnchantmentBehavior()) {
            return;
        }

        // Negative protection is treated as 0. Example: damage 10 with protection 20 gives 10 × (1
        // − 0.8) = 2, and protection of 25 or more gives 0.
        float effectiveProtection = Math.max(0.0F, protection);
        float multiplier = Math.max(0.0F, 1.0F - effectiveProtection / 25.0F);
        cir.setReturnValue(damageDealt * multiplier);
    }
}
