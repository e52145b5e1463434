/*
 * Swaps each 255 int constant in method_13229 for 999,999,999.
 */
package com.sylatra.mcinfinity.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/** Raises the effect command's amplifier limit. */
@Mixin(targets = "net.minecraft.class_3043", remap = false)
public abstract class EffectCommandLimitMixin {
    @ModifyConstant(method = "method_13229", constant = @Constant(intValue = 255), remap = false)
    private static int mcInfinity$raiseEffectCommandAmplifierLimit(int ignored) {
        // The original value is ignored, and the new limit still fits in an int.
        return 999_999_999;
    }
}
