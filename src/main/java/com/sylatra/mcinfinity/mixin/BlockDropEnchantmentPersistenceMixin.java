/*
 * Post-processes the drop list returned by the static method_9609, editing the stacks in place
 * rather than replacing the list. Stored enchantments are restored first on every call, before any
 * config check. Only after that are the block's own item counts scaled by the tool's Fortune
 * level.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;
import com.sylatra.mcinfinity.util.EnchantmentBehaviorUtil;
import com.sylatra.mcinfinity.util.PlacedBlockEnchantments;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reattaches placed-block enchantments to generated drops and, when the
 * expanded behavior is enabled, multiplies drops of the block's own item by
 * one plus the tool's Fortune level, up to the item's maximum stack size.
 */
@Mixin(targets = "net.minecraft.class_2248", remap = false)
public abstract class BlockDropEnchantmentPersistenceMixin {
    @Inject(method = "method_9609", at = @At(value = "RETURN", remap = false), remap = false)
    private static void mcInfinity$restoreAndExpandBlockDrops(net.minecraft.class_2680 state, net.minecraft.class_3218 level, net.minecraft.class_2338 pos, net.minecraft.class_2586 blockEntity, net.minecraft.class_1297 breaker, net.minecraft.class_1799 tool, CallbackInfoReturnable<List<net.minecraft.class_1799>> cir) {
        List<net.minecraft.class_1799> drops = cir.getReturnValue();
        // Runs before the early return, so restoring applies whether or not expanded behavior is
        // on.
        PlacedBlockEnchantments.restoreDrops(level, pos, drops);
        if (!EnchantmentConfig.expandedEnchantmentBehavior() || drops == null || tool == null || tool.method_7960()) return;
        int fortune = EnchantmentBehaviorUtil.fortuneLevel(tool);
        if (fortune <= 0) return;
        net.minecraft.class_1792 blockItem = state.method_26204().method_8389();
        if (blockItem == null) return;
        // Long arithmetic keeps the count product from overflowing int. Fortune 3 gives a
        // multiplier of 4, so a drop of 2 becomes 8.
        long multiplier = 1L + fortune;
        for (net.minecraft.class_1799 drop : drops) {
            // Only drops whose item is exactly the block's own item are scaled; all others keep
            // their counts.
            if (drop == null || drop.method_7960() || drop.method_7909() != blockItem) continue;
            long expanded = drop.method_7947() * multiplier;
            // The new count is the smaller of the expanded count and the max stack size, each
            // raised to at least 1: 8 against a max of 64 stays 8, while 80 becomes 64.
            drop.method_7939((int) Math.min(Math.max(1, drop.method_7914()), Math.max(1L, expanded)));
        }
    }
}
