/*
 * Lowers the first int argument of method_7840 at entry, by five ticks per Quick Charge level,
 * before the original body reads it.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;
import com.sylatra.mcinfinity.util.EnchantmentBehaviorUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Treats bows as further charged according to their Quick Charge level when expanded behavior is enabled. */
@Mixin(targets = "net.minecraft.class_1753", remap = false)
public abstract class BowQuickChargeMixin {
    @ModifyVariable(method = "method_7840", at = @At(value = "HEAD", remap = false), remap = false, argsOnly = true, ordinal = 0, require = 0)
    private int mcInfinity$quickChargeBow(int remainingUseTicks, net.minecraft.class_1799 tool, net.minecraft.class_1937 world, net.minecraft.class_1309 user) {
        if (!EnchantmentConfig.expandedEnchantmentBehavior()) return remainingUseTicks;
        int level = EnchantmentBehaviorUtil.quickChargeLevel(tool);
        if (level <= 0) return remainingUseTicks;
        // The reduction is capped at 20 ticks: level 2 gives 10, and level 4 or higher gives 20.
        // Long math keeps a huge level from overflowing.
        long reduction = Math.min(20L, level * 5L);
        long shortened = remainingUseTicks - reduction;
        // Subtracting in long and clamping at Integer.MIN_VALUE keeps a very negative count from
        // wrapping; 100 remaining ticks at level 3 become 85.
        return shortened < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) shortened;
    }
}
