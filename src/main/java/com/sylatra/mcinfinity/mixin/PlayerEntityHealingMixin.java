/*
 * Widens the boolean that method_7317 returns on a class_1657 when
 * RegenerableAbsorptionConfig.enabled() is on. A result that is not true becomes true while
 * method_6032() is above zero and method_6067() is below method_52541(). A true result is never
 * changed, and with the config off nothing happens.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.RegenerableAbsorptionConfig;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_1657", remap = false)
public abstract class PlayerEntityHealingMixin {
    @Inject(method = "method_7317", at = @At(value = "RETURN", remap = false), cancellable = true, remap = false)
    private void mcInfinity$allowFoodRegenForAbsorption(final CallbackInfoReturnable<Boolean> returnable) {
        if (Boolean.TRUE.equals(returnable.getReturnValue()) || !RegenerableAbsorptionConfig.enabled()) {
            return;
        }

        final class_1657 player = (class_1657)(Object)this;
        if (player.method_6032() > 0.0F && player.method_6067() < player.method_52541()) {
            returnable.setReturnValue(true);
        }
    }
}
