/*
 * Hooks the start of the static method_9346 and, when the config flag is on, hands back the
 * incoming state unchanged.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;

import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Keeps anvils from being damaged when unbreakable anvils are enabled. */
@Mixin(targets = "net.minecraft.class_2199", remap = false)
public abstract class AnvilBlockUnbreakableMixin {
    @Inject(method = "method_9346", at = @At(value = "HEAD", remap = false), cancellable = true, remap = false)
    private static void mcInfinity$neverDamageAnvil(class_2680 state, CallbackInfoReturnable<class_2680> cir) {
        // Setting a return value on a cancellable inject skips the rest of the original method;
        // with the flag off the original body runs as usual.
        if (EnchantmentConfig.unbreakableAnvils()) cir.setReturnValue(state);
    }
}
