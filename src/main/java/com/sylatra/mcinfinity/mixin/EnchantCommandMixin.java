/*
 * Redirects each maximum-level getter call inside method_13241 to the configured enchantment
 * level, whatever enchantment it was called on.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Makes the vanilla /enchant command use the configurable enchantment maximum. */
@Mixin(targets = "net.minecraft.class_3048", remap = false)
public abstract class EnchantCommandMixin {
    /**
     * With require = 0 the game still loads if no call matches, and the command then keeps its own
     * limit.
     */
    @Redirect(method = "method_13241",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1887;method_8183()I", remap = false),
            require = 0, remap = false)
    private static int mcInfinity$commandUsesConfiguredMax(net.minecraft.class_1887 enchantment) {
        return EnchantmentConfig.enchantmentLevel();
    }
}
