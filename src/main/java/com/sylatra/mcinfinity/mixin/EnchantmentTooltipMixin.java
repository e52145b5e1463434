/*
 * Redirects two calls inside class_9304.method_57409 that work as a pair through
 * EnchantmentTooltipUtil. Each name lookup goes through cleanNameAndCapture, which returns the
 * line to show and also keeps a description. The next Consumer.accept call passes that line on,
 * then takes the pending description and, if there is one, emits it styled with
 * class_124.field_1060 as a following line. This pairing depends on each captured name being
 * accepted before the next name is built.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.util.EnchantmentTooltipUtil;

import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.minecraft.class_9304", remap = false)
public abstract class EnchantmentTooltipMixin {
        /*
         * Replaces the tooltip name of each enchantment with a cleaned one and remembers its
         * description, which is then added as an extra line right after it.
         */
        @SuppressWarnings("unchecked")
        @Redirect(
            method = "method_57409",
            at = @At(
                value = "INVOKE",
                target = "Lnet/minecraft/class_1887;method_8179(Lnet/minecraft/class_6880;I)Lnet/minecraft/class_2561;",
                remap = false
            ),
            require = 0,
            remap = false
        )
        private class_2561 mcInfinity$cleanLevelAndCapture(class_6880<class_1887> enchantment, int enchantmentLevel) {
            return EnchantmentTooltipUtil.cleanNameAndCapture(enchantment, enchantmentLevel);
        }

        @SuppressWarnings("unchecked")
        @Redirect(
            method = "method_57409",
            at = @At(
                value = "INVOKE",
                target = "Ljava/util/function/Consumer;accept(Ljava/lang/Object;)V",
                remap = false
            ),
            require = 0,
            remap = false
        )
        private void mcInfinity$appendBonusLine(Consumer lineConsumer, Object text) {
            // The original line goes out first, so the description lands directly beneath it.
            lineConsumer.accept(text);
            class_2561 description = EnchantmentTooltipUtil.takePendingDescription();
            // A null result means no description is pending, so only the original line is emitted.
            if (description != null) {
                lineConsumer.accept(description.method_27661().method_27692(class_124.field_1060));
            }
        }

}
