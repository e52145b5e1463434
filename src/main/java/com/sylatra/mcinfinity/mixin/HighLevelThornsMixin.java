/*
 * After class_1890.method_60107 finishes for a class_1309 target, sums the class_1893.field_9097
 * levels above 3 across the stacks from method_56674 and damages the attacker by that total. A
 * per-thread guard is set around the damage call, so any nested run of method_60107 that this
 * damage causes returns early instead of recursing. Nothing happens when expanded behavior is off,
 * when there is no attacker, or when the attacker is the target itself.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;
import com.sylatra.mcinfinity.util.EnchantmentBehaviorUtil;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.class_1890", remap = false)
public abstract class HighLevelThornsMixin {
    /**
     * TRUE only while this thread is inside the extra damage call below; the finally block clears
     * it even if that call throws.
     */
    @Unique
    private static final ThreadLocal<Boolean> MC_INFINITY_THORNS_GUARD = ThreadLocal.withInitial(() -> Boolean.FALSE);

    @Inject(method = "method_60107", at = @At(value = "TAIL", remap = false), remap = false)
    private static void mcInfinity$scaleHighLevelThorns(
            class_3218 world,
            class_1297 target,
            class_1282 source,
            CallbackInfo ci
    ) {
        if (!EnchantmentConfig.expandedEnchantmentBehavior()) {
            return;
        }
        if (Boolean.TRUE.equals(MC_INFINITY_THORNS_GUARD.get())) {
            return;
        }
        if (!(target instanceof class_1309 victim)) {
            return;
        }
        class_1297 attacker = source.method_5529();
        if (attacker == null || attacker == target) {
            return;
        }

        long extraLevel = 0L;
        Iterable<class_1799> armor = victim.method_56674();
        if (armor == null) {
            return;
        }
        for (class_1799 stack : armor) {
            int level = EnchantmentBehaviorUtil.level(stack, class_1893.field_9097);
            // Only levels above 3 count. Example: stacks at levels 5, 4 and 2 give (5−3) + (4−3) =
            // 3 damage. The sum is capped at 1,000,000,000, so the float damage stays finite.
            if (level > 3) {
                extraLevel = Math.min(1000000000L,
                        extraLevel + level - 3L);
            }
        }
        if (extraLevel <= 0L) {
            return;
        }

        MC_INFINITY_THORNS_GUARD.set(Boolean.TRUE);
        try {
            // The damage source is built from the victim through
            // method_48923().method_48818(victim), and the long total is cast to float.
            attacker.method_5643(victim.method_48923().method_48818(victim), (float) extraLevel);
        } finally {
            MC_INFINITY_THORNS_GUARD.remove();
        }
    }
}
