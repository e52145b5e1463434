/*
 * After method_7595 finishes on a class_1723, this empties entries 1 to 4 of field_7761 by passing
 * the empty stack to method_7673, unless field_7827 is true. The bound of 5 covers exactly those
 * four indices, so entry 0 and everything from 5 on are left alone.
 */
package com.sylatra.mcinfinity.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1723;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.class_1723", remap = false)
public abstract class PlayerScreenHandlerCloseMixin {
    @Inject(method = "method_7595", at = @At(value = "TAIL", remap = false), remap = false)
    private void mcInfinity$clearCraftingGridAfterClose(
        final class_1657 player,
        final CallbackInfo info
    ) {
        final class_1723 handler = (class_1723)(Object)this;
        if (handler.field_7827) {
            return;
        }
        for (int index = 1; index < 5; index++) {
            handler.field_7761.get(index).method_7673(class_1799.field_8037);
        }
    }
}
