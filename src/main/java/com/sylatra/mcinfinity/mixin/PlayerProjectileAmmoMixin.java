/*
 * While StackLimitConfig.infiniteAmmo() is on, this makes method_18808 return a new class_1799 of
 * class_1802.field_8107 when its own result is null or empty and the given stack's item is a
 * class_1753 or class_1764. A non-empty result is left as it is, and other items still get the
 * empty result.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.StackLimitConfig;

import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1657.class, remap = false)
public abstract class PlayerProjectileAmmoMixin {
    @Inject(method = "method_18808", at = @At(value = "RETURN", remap = false), cancellable = true, remap = false)
    private void mcInfinity$provideVirtualArrow(final class_1799 stack, final CallbackInfoReturnable<class_1799> returnable) {
        if (!StackLimitConfig.infiniteAmmo()) {
            return;
        }
        final class_1799 returnValue = returnable.getReturnValue();
        if (returnValue != null && !returnValue.method_7960()) {
            return;
        }
        final class_1792 item = stack.method_7909();
        if (item instanceof class_1753 || item instanceof class_1764) {
            returnable.setReturnValue(new class_1799(class_1802.field_8107));
        }
    }
}
