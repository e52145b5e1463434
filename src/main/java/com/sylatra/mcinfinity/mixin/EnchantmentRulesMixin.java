/*
 * Overrides three checks on class_1887 according to EnchantmentConfig flags. method_8192 and
 * method_58444 are forced to true only when the any-item option is on and
 * EnchantmentRuleContext.useVanillaApplicability() is false, which lets the filter in
 * EnchantmentHelperUniversalMixin still run the original checks when it asks for them.
 * method_60033 is forced to true whenever incompatible enchantments are allowed.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;
import com.sylatra.mcinfinity.util.EnchantmentRuleContext;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3489;
import net.minecraft.class_6862;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_1887", remap = false)
public abstract class EnchantmentRulesMixin {
    @Inject(method = "method_8192", at = @At(value = "HEAD", remap = false), cancellable = true, remap = false)
    private void mcInfinity$allowAnySupportedItem(CallbackInfoReturnable<Boolean> cir) {
        if (!EnchantmentRuleContext.useVanillaApplicability() && EnchantmentConfig.allowAnyEnchantmentOnAnyItem()) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Stacks outside all nine tags get true; a stack in any tag falls through to the original
     * method_58444, so those items keep the normal check.
     */
    @Inject(method = "method_58444", at = @At(value = "HEAD", remap = false), cancellable = true, remap = false)
    private void mcInfinity$limitEquipmentTableOffers(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (!EnchantmentRuleContext.useVanillaApplicability() && EnchantmentConfig.allowAnyEnchantmentOnAnyItem()) {
            if (!mcInfinity$isWeaponToolOrArmor(stack)) {
                cir.setReturnValue(true);
            }
        }
    }

        /**
         * With the option off, the original method_60033 result stands.
         */
        @Inject(method = "method_60033", at = @At(value = "HEAD", remap = false), cancellable = true, remap = false)
        private static void mcInfinity$allowIncompatibleEnchantments(CallbackInfoReturnable<Boolean> cir) {
            if (EnchantmentConfig.allowIncompatibleEnchantments()) {
                cir.setReturnValue(true);
            }
        }

    /**
     * Uses the same nine-tag test as EnchantmentHelperUniversalMixin. A null or empty stack
     * returns false, so the injection above forces it to true.
     */
    private static boolean mcInfinity$isWeaponToolOrArmor(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return false;
        }
        return mcInfinity$isIn(stack, class_3489.field_48303) ||
                mcInfinity$isIn(stack, class_3489.field_48304) ||
                mcInfinity$isIn(stack, class_3489.field_48305) ||
                mcInfinity$isIn(stack, class_3489.field_48306) ||
                mcInfinity$isIn(stack, class_3489.field_48308) ||
                mcInfinity$isIn(stack, class_3489.field_48309) ||
                mcInfinity$isIn(stack, class_3489.field_48311) ||
                mcInfinity$isIn(stack, class_3489.field_48313) ||
                mcInfinity$isIn(stack, class_3489.field_50109);
    }

    private static boolean mcInfinity$isIn(class_1799 stack, class_6862<class_1792> tag) {
        return tag != null && stack.method_31573(tag);
    }
}
