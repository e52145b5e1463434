/*
 * When infinite air is on and the entity is a class_1657, method_6130 of class_1309 returns
 * method_5748() whatever air amount it was given, while other entities keep the original result.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.InfiniteResourcesConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_1309", remap = false)
public abstract class InfiniteAirMixin {
    @Inject(method = "method_6130", at = @At(value = "HEAD", remap = false), cancellable = true, remap = false)
    private void mcInfinity$infinitePlayerAir(int air, CallbackInfoReturnable<Integer> cir) {
        // The cast to Object lets the instanceof check compile, because the mixin class is not
        // itself declared as a class_1657.
        if (InfiniteResourcesConfig.infiniteAir() && (Object) this instanceof class_1657) {
            cir.setReturnValue(((class_1297) (Object) this).method_5748());
        }
    }
}
