package com.sylatra.mcinfinity.mixin;

import org.spongepowered.asm.mixin.Mixin;

/** Raises the effect command's amplifier limit. */
@Mixin(targets = "net.minecraft.class_3043", remap = false)
public abstract class EffectCommandLimitMixin {
    private static int mcInfinity$raiseEffectCommandAmplifierLimit(int ignored) {
        // Ignores the given limit; the amplifier bound is always 999,999,999.
        return 999_999_999;
    }
}
