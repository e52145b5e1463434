/*
 * Rewrites the maximum passed to the clamped attribute constructor before the constructor body
 * sees it.
 */
package com.sylatra.mcinfinity.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Raises the maximum of clamped attributes whose upper bound lies between 1 and 1E10 to 1E10. */
@Mixin(targets = "net.minecraft.class_1329", remap = false)
public abstract class ClampedEntityAttributeLimitMixin {
    private static final double MC_INFINITY_ATTRIBUTE_MAX = 10_000_000_000.0D;

    /**
     * Local index 6 is the third double. Slot 0 is this, slot 1 the String, and each double takes
     * two slots (2, 4, 6). require = 1 makes a missing target fail the load.
     */
    @ModifyVariable(method = "<init>(Ljava/lang/String;DDD)V", at = @At(value = "HEAD", remap = false),
            index = 6, argsOnly = true, require = 1, remap = false)
    private static double mcInfinity$expandAttributeMaximum(double configuredMaximum) {
        // Maximums of 1 or below, and of 1E10 or more, pass unchanged; 1024 becomes 1E10.
        return configuredMaximum > 1.0D && configuredMaximum < MC_INFINITY_ATTRIBUTE_MAX
                ? MC_INFINITY_ATTRIBUTE_MAX : configuredMaximum;
    }
}
