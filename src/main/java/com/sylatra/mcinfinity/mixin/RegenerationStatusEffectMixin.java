/*
 * At the start of method_5572 on a class_8636, this adds 1 to a class_1657's method_6067 value
 * through method_6073. That happens only when RegenerableAbsorptionConfig.enabled() is on,
 * method_6032 is at least method_6063, and method_6067 is still below method_52541. The amplifier
 * is not used, and the hook never changes the return value.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.RegenerableAbsorptionConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_8636", remap = false)
public abstract class RegenerationStatusEffectMixin {
    @Inject(method = "method_5572", at = @At(value = "HEAD", remap = false), remap = false)
    private void mcInfinity$regenerateAbsorption(final class_1309 entity, final int amplifier, final CallbackInfoReturnable<Boolean> returnable) {
        if (!RegenerableAbsorptionConfig.enabled() || !(entity instanceof class_1657) || entity.method_6032() < entity.method_6063() || entity.method_6067() >= entity.method_52541()) {
            return;
        }

        entity.method_6073(entity.method_6067() + 1.0F);
    }
}
