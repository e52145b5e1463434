/*
 * Widens one slot-group match check after it returns, adding a single extra true case without
 * changing any result that is already true.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lets the armor slot group also match the body slot when expanded behavior is enabled. */
@Mixin(targets = "net.minecraft.class_9274", remap = false)
public abstract class AttributeModifierSlotBodyMixin {
    @Inject(method = "method_57286", at = @At(value = "RETURN", remap = false), cancellable = true, remap = false)
    private void mcInfinity$armorEnchantmentsAlsoMatchBody(net.minecraft.class_1304 slot, CallbackInfoReturnable<Boolean> cir) {
        // Leaves early when the feature is off or the original already matched, so this can only
        // turn false into true.
        if (!EnchantmentConfig.expandedEnchantmentBehavior() || Boolean.TRUE.equals(cir.getReturnValue())) return;
        // Only group field_49224 paired with slot field_48824 is forced to match; every other pair
        // keeps the original false.
        if ((Object) this == net.minecraft.class_9274.field_49224 && slot == net.minecraft.class_1304.field_48824) cir.setReturnValue(true);
    }
}
