/*
 * For class_1723 and class_1714, method_7601 returns class_1799.field_8037 for slot 0 without
 * running its body when infinite crafting materials are on; other slots, and every slot with the
 * option off, run the original method.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.StackLimitConfig;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = {"net.minecraft.class_1723", "net.minecraft.class_1714"}, remap = false)
public abstract class InfiniteCraftingShiftClickMixin {

    @Inject(method = "method_7601", at = @At(value = "HEAD", remap = false), cancellable = true, remap = false)
    private void mcInfinity$disableInfiniteResultShiftClick(
            class_1657 player,
            int slotId,
            CallbackInfoReturnable<class_1799> cir
    ) {
        // Only slot 0 is affected, and the player argument is not used.
        if (StackLimitConfig.infiniteCraftingMaterials() && slotId == 0) {
            cir.setReturnValue(class_1799.field_8037);
        }
    }
}
