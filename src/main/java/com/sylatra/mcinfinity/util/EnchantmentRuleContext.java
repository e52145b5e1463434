package com.sylatra.mcinfinity.util;

import java.util.function.BooleanSupplier;

/**
 * Small compatibility scope for the few code paths, such as natural loot
 * enchanting, that must see an enchantment's original applicability rather
 * than MC∞'s universal compatibility result.
 */
public final class EnchantmentRuleContext {

    /**
     * This is a depth counter rather than a flag, so nested scopes do not switch vanilla mode off
     * when an inner scope exits.
     */
    private static final ThreadLocal<Integer> VANILLA_DEPTH = ThreadLocal.withInitial(() -> 0);

    private EnchantmentRuleContext() {
    }

    public static boolean useVanillaApplicability() {
        return VANILLA_DEPTH.get() > 0;
    }

    public static boolean withVanillaApplicability(BooleanSupplier supplier) {
        VANILLA_DEPTH.set(VANILLA_DEPTH.get() + 1);
        try {
            return supplier.getAsBoolean();
        } finally {
            // The decrement sits in finally so a throwing supplier still unwinds the depth. At
            // zero the value is removed so no entry stays on pooled threads.
            int depth = VANILLA_DEPTH.get() - 1;
            if (depth <= 0) {
                VANILLA_DEPTH.remove();
            } else {
                VANILLA_DEPTH.set(depth);
            }
        }
    }
}
