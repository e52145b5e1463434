/*
 * Reads enchantment levels from a stack and decides which enchantments count as loot-compatible.
 * The five named accessors each pass one fixed class_1893 key to level(), which scans the stack's
 * enchantment collection for a matching entry. expandedLootCompatible depends on two
 * EnchantmentConfig flags and a fixed list of ten keys. naturalLootCompatible runs the
 * enchantment's own method_8192 inside EnchantmentRuleContext.withVanillaApplicability, so
 * anything that checks useVanillaApplicability during that call sees the vanilla scope.
 */
package com.sylatra.mcinfinity.util;

import com.sylatra.mcinfinity.config.EnchantmentConfig;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

/**
 * Shared enchantment level helpers.
 */
public final class EnchantmentBehaviorUtil {
    private EnchantmentBehaviorUtil() {}

    /**
     * field_9131 here and field_9130 in fortuneLevel are also two of the ten keys that
     * expandedLootCompatible accepts.
     */
    public static int efficiencyLevel(class_1799 stack) {
        return level(stack, class_1893.field_9131);
    }

    public static int fortuneLevel(class_1799 stack) {
        return level(stack, class_1893.field_9130);
    }

    public static int quickChargeLevel(class_1799 stack) {
        return level(stack, class_1893.field_9098);
    }

    public static int multishotLevel(class_1799 stack) {
        return level(stack, class_1893.field_9108);
    }

    public static int channelingLevel(class_1799 stack) {
        return level(stack, class_1893.field_9117);
    }

    /**
     * Reads the level of a registry-backed enchantment from a stack, or 0 when
     * the stack does not carry it.
     */
    public static int level(class_1799 stack, class_5321<class_1887> enchantment) {
        // Null or method_7960() stacks and a null key all report level 0, so callers never need
        // their own null checks.
        if (stack == null || stack.method_7960() || enchantment == null) return 0;
        class_9304 enchantments = class_1890.method_57532(stack);
        if (enchantments == null || enchantments.method_57543()) return 0;
        // Each entry is compared with the key through method_40225, and the first match decides
        // the result.
        for (class_6880<class_1887> entry : enchantments.method_57534()) {
            // A negative stored level is reported as 0, so every result of this method is
            // non-negative.
            if (entry.method_40225(enchantment)) return Math.max(0, enchantments.method_57536(entry));
        }
        return 0;
    }

    /**
     * Returns true only for the vanilla enchantments whose behavior is covered by
     * the Expanded Enchantment Behavior option.
     */
    public static boolean expandedLootCompatible(class_6880<?> holder, class_1799 stack) {
        // Both flags must be on; if either is off the result is false before the holder or stack
        // is examined.
        if (!EnchantmentConfig.expandedEnchantmentBehavior() || !EnchantmentConfig.allowAnyEnchantmentOnAnyItem()) return false;
        if (holder == null || stack == null || stack.method_7960()) return false;
        return holder.method_40225(class_1893.field_9118)
                || holder.method_40225(class_1893.field_9123)
                || holder.method_40225(class_1893.field_9112)
                || holder.method_40225(class_1893.field_9121)
                || holder.method_40225(class_1893.field_9124)
                || holder.method_40225(class_1893.field_9110)
                || holder.method_40225(class_1893.field_9115)
                || holder.method_40225(class_1893.field_50159)
                || holder.method_40225(class_1893.field_9131)
                || holder.method_40225(class_1893.field_9130);
    }

    /**
     * Runs the enchantment's own applicability check inside a vanilla
     * applicability scope instead of MC∞'s broad rule.
     */
    public static boolean naturalLootCompatible(class_6880<?> holder, class_1799 stack) {
        if (holder == null || stack == null || stack.method_7960()) return false;
        // Holders whose value is not a class_1887 return false rather than being cast.
        if (!(holder.comp_349() instanceof class_1887 enchantment)) return false;
        // The depth counter in EnchantmentRuleContext lets this call nest inside another vanilla
        // scope without ending the outer one early.
        return EnchantmentRuleContext.withVanillaApplicability(() -> enchantment.method_8192(stack));
    }
}
