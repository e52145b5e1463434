package com.sylatra.mcinfinity.util;

import com.sylatra.mcinfinity.config.EnchantmentConfig;

import net.minecraft.class_5819;

/**
 * Runtime helpers that scale generated vanilla levels into MC∞'s configurable
 * range.
 */
public final class EnchantmentLevelUtil {
    private EnchantmentLevelUtil() {}

    public static int clamp(long level) {
        // Clamps to the range 1 through the configured maximum before the int cast, so even
        // Long.MAX_VALUE fits in an int.
        return (int) Math.max(1L, Math.min(EnchantmentConfig.enchantmentLevel(), level));
    }

    /**
     * Applies an optional, probability-bounded boost to naturally generated
     * levels. Each step has a 25% chance to continue and at least doubles the
     * level, capped at the configured maximum.
     */
    public static int boostGeneratedLevel(class_5819 random, int minimumLevel) {
        if (!EnchantmentConfig.higherLevelGeneratedEnchantments()) return minimumLevel;
        int maximum = EnchantmentConfig.enchantmentLevel();
        // A minimum of 0 or below starts at 1, or doubling would never grow the level.
        long level = Math.max(1, minimumLevel);
        // Natural generation keeps most results in the ordinary range while a
        // smaller, geometric tail occasionally reaches deep configured levels.
        while (level < maximum && random.method_43048(4) == 0) {
            // The level + 1 floor matters only at 1, where doubling and adding one agree. The min
            // keeps the result at or below the maximum. For example, with a maximum of 10 and a
            // start of 3, the steps go 6, then 10.
            level = Math.min(maximum, Math.max(level + 1L, level * 2L));
        }
        return (int) level;
    }
}
