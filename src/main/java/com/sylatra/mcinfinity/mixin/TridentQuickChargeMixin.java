/*
 * Lowers the remainingUseTicks argument of class_1835.method_7840 on entry when expanded
 * enchantment behavior is on and the stack has quick charge; otherwise the value passes through
 * unchanged.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;
import com.sylatra.mcinfinity.util.EnchantmentBehaviorUtil;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(targets = "net.minecraft.class_1835", remap = false)
public abstract class TridentQuickChargeMixin {
	/**
	 * With require = 0, loading still succeeds if this target is not found, and the tweak is
	 * simply absent.
	 */
	@ModifyVariable(
			method = "method_7840",
			at = @At(value = "HEAD", remap = false),
			argsOnly = true,
			ordinal = 0,
			require = 0,
			remap = false
	)
	private int mcInfinity$quickChargeTrident(int remainingUseTicks, class_1799 stack, class_1937 world, class_1309 user) {
		if (!EnchantmentConfig.expandedEnchantmentBehavior()) {
			return remainingUseTicks;
		}

		// Level 1 turns 30 into 25, and level 2 or higher turns it into 20.
		int quickChargeLevel = EnchantmentBehaviorUtil.quickChargeLevel(stack);
		if (quickChargeLevel <= 0) {
			return remainingUseTicks;
		}

		// Each level subtracts 5, capped at 10 in total. The sum is done in long so a value near
		// Integer.MIN_VALUE clamps instead of wrapping.
		long reduced = remainingUseTicks - Math.min(10L, quickChargeLevel * 5L);
		return reduced < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) reduced;
	}
}
