package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.util.EnchantmentLevelUtil;

import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Replaces the random level roll for villager enchanted book trades so the
 * generated level can be boosted beyond the vanilla maximum.
 */
@Mixin(targets = "net.minecraft.class_3853$class_1648", remap = false)
public abstract class VillagerEnchantBookMixin {

	@Redirect(
			method = "method_7246",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3532;method_15395(Lnet/minecraft/class_5819;II)I", remap = false),
			remap = false,
			require = 0
	)
	private int mcInfinity$villagerBooksCanExceedVanillaMax(class_5819 random, int min, int max) {
		// Rolls uniformly from min to max inclusive, then boosts the result. Math.max(1, ...)
		// keeps the bound positive when max < min.
		return EnchantmentLevelUtil.boostGeneratedLevel(random, min + random.method_43048(Math.max(1, max - min + 1)));
	}
}
