/*
 * Raises the maximum of a ranged-int codec factory only when the request traces back to item stack
 * code, which is found by scanning the current thread's call stack.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.StackLimitConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Replaces the ranged int codec's maximum of 99 with the configured serialization
 * stack size when the codec is requested from item stack code.
 */
@Mixin(targets = "net.minecraft.class_5699", remap = false)
public abstract class CodecsMixin {
    /**
     * In this static method index 1 is the second int parameter, the maximum.
     */
    @ModifyVariable(method = "method_48766(II)Lcom/mojang/serialization/Codec;", at = @At(value = "HEAD", remap = false), remap = false, argsOnly = true, index = 1)
    private static int mcInfinity$expandItemStackSerializedCount(int max) {
        // The cheap check runs first, so the stack walk happens only for a maximum of 99. Any
        // other maximum, or 99 requested from elsewhere, is returned unchanged.
        return max == 99 && mcInfinity$calledFromItemStackCodec()
                ? StackLimitConfig.serializationMaxStackSize() : max;
    }

    private static boolean mcInfinity$calledFromItemStackCodec() {
        // Accepts either the runtime or the named class name, and a matching frame anywhere in the
        // stack counts, not only the direct caller.
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            String cls = frame.getClassName();
            if ("net.minecraft.class_1799".equals(cls) || "net.minecraft.item.ItemStack".equals(cls)) return true;
        }
        return false;
    }
}
