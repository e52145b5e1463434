/*
 * Reshapes the cost and result calculation of method_24928 through several injections that share
 * one per-instance counter. The head inject zeroes the counter, then each redirected multiplier
 * lookup advances it, so the reset must happen before any lookup in the same update. Other
 * injections replace two 40 constants, the second Math.max call, the first argument of a
 * three-long class_3532 call, the maximum-level getter and the builder's add call. All but the
 * head inject use require = 0, so a target that cannot be found is skipped instead of failing the
 * load.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;
import com.sylatra.mcinfinity.util.EnchantmentLevelUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Anvil tweaks: only the first enchantment counted in an update uses an anvil
 * cost multiplier, later book enchantments may cost nothing, enchantments use
 * the configured maximum level, and matching enchantments can be combined by
 * adding their levels.
 */
@Mixin(targets = "net.minecraft.class_1706", remap = false)
public abstract class AnvilEnchantingMixin {
    /**
     * Counts multiplier lookups in the current update; a value of 0 means the next lookup is the
     * first.
     */
    @Unique private int mcInfinity$anvilCostEnchantIndex;

    @Inject(method = "method_24928", at = @At(value = "HEAD", remap = false), remap = false)
    private void mcInfinity$resetSafeCostCounter(CallbackInfo ci) { this.mcInfinity$anvilCostEnchantIndex = 0; }

    /**
     * The 40 at ordinal 1 becomes Integer.MAX_VALUE. Ordinals count occurrences of that constant
     * in the method from 0, so a change in the target's code can shift which 40 is hit.
     */
    @ModifyConstant(method = "method_24928", constant = @Constant(intValue = 40, ordinal = 1), require = 0, remap = false)
    private int mcInfinity$removeRenameTooExpensive(int cost) { return Integer.MAX_VALUE; }

    /**
     * Same replacement for the 40 at ordinal 2.
     */
    @ModifyConstant(method = "method_24928", constant = @Constant(intValue = 40, ordinal = 2), require = 0, remap = false)
    private int mcInfinity$removeOutputTooExpensive(int cost) { return Integer.MAX_VALUE; }

    // The first enchantment counted uses a multiplier of 2, every later one 0.
    @Redirect(method = "method_24928",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1887;method_58446()I", remap = false),
            require = 0, remap = false)
    private int mcInfinity$safeAnvilCostMultiplier(net.minecraft.class_1887 enchantment) { return mcInfinity$anvilCostEnchantIndex++ == 0 ? 2 : 0; }

    /**
     * Returns the second argument of the second Math.max call (ordinal 1), dropping its lower
     * bound: max(1, 0) now yields 0 instead of 1.
     */
    @Redirect(method = "method_24928",
            at = @At(value = "INVOKE", target = "Ljava/lang/Math;max(II)I", ordinal = 1, remap = false),
            require = 0, remap = false)
    private int mcInfinity$allowZeroCostForLaterBookEnchantments(int firstCost, int secondCost) { return secondCost; }

    /**
     * The first argument of that call is always 39, whatever cost was computed; the other two
     * arguments are left as they are.
     */
    @ModifyArg(method = "method_24928", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3532;method_53062(JJJ)J", remap = false), index = 0, require = 0, remap = false)
    private long mcInfinity$capPayableAnvilCost(long cost) { return 39L; }

    /**
     * Every maximum-level lookup in the method returns the configured level; the enchantment
     * argument is ignored.
     */
    @Redirect(method = "method_24928",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1887;method_8183()I", remap = false),
            require = 0, remap = false)
    private int mcInfinity$useConfiguredAnvilMaxLevel(net.minecraft.class_1887 enchantment) { return EnchantmentConfig.enchantmentLevel(); }

    /**
     * Intercepts each add of an enchantment to the builder; rawResult is the level the original
     * code computed.
     */
    @Redirect(method = "method_24928",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_9304$class_9305;method_57547(Lnet/minecraft/class_6880;I)V", remap = false),
            require = 0, remap = false)
    private void mcInfinity$addLevelsInsteadOfVanillaMerge(net.minecraft.class_9304.class_9305 builder, net.minecraft.class_6880<net.minecraft.class_1887> enchantment, int rawResult) {
        // With additive enchanting off, the original call is forwarded unchanged.
        if (!EnchantmentConfig.additiveEnchanting()) { builder.method_57547(enchantment, rawResult); return; }
        // At runtime this is the target handler instance, so the double cast lets the mixin read
        // its slots; slots 0 and 1 are taken as the left and right inputs.
        net.minecraft.class_1703 handler = (net.minecraft.class_1703) (Object) this;
        net.minecraft.class_1799 left = handler.method_7611(0).method_7677();
        net.minecraft.class_1799 right = handler.method_7611(1).method_7677();
        int leftLevel = net.minecraft.class_1890.method_57532(left).method_57536(enchantment);
        int rightLevel = net.minecraft.class_1890.method_57532(right).method_57536(enchantment);
        // A level above 0 on both sides counts as a match. The sum is taken in long so two large
        // ints cannot overflow before the clamp; for example 3 + 4 gives 7 if the clamp allows it.
        // Otherwise rawResult is capped at the configured level.
        if (leftLevel > 0 && rightLevel > 0) builder.method_57547(enchantment, EnchantmentLevelUtil.clamp((long) leftLevel + rightLevel));
        else builder.method_57547(enchantment, Math.min(EnchantmentConfig.enchantmentLevel(), rawResult));
    }
}
