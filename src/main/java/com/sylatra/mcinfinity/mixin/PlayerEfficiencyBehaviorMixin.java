/*
 * When EnchantmentConfig.expandedEnchantmentBehavior() is on and
 * EnchantmentBehaviorUtil.efficiencyLevel gives a level above zero for the stack from method_6047,
 * this changes the float that method_7351 returns in two places. Two redirects catch the first
 * method_45325 call inside method_7351, with class_1657 or class_1309 as the call owner, and send
 * both to one helper. The helper subtracts the level squared from that value and floors the result
 * at 0. A return hook then multiplies the final result by 1 + 0.2 × level and clamps it to the
 * range 0 to Float.MAX_VALUE.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;
import com.sylatra.mcinfinity.util.EnchantmentBehaviorUtil;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2680;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_1657", remap = false)
public abstract class PlayerEfficiencyBehaviorMixin {
    /**
     * The two redirects differ only in the call owner they match, and require = 0 lets either one
     * find nothing without failing, so whichever form the bytecode uses is caught.
     */
    @Redirect(method = "method_7351", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_45325(Lnet/minecraft/class_6880;)D", ordinal = 0, remap = false), require = 0, remap = false)
    private double mcInfinity$removeVanillaEfficiencyBranchPlayerOwner(final class_1657 player, final class_6880<?> attribute) {
        return mcInfinity$miningEfficiencyAttribute(player, attribute);
    }

    @Redirect(method = "method_7351", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_45325(Lnet/minecraft/class_6880;)D", ordinal = 0, remap = false), require = 0, remap = false)
    private double mcInfinity$removeVanillaEfficiencyBranchLivingOwner(final class_1309 entity, final class_6880<?> attribute) {
        return mcInfinity$miningEfficiencyAttribute(entity, attribute);
    }

    /**
     * The level is read from the class_1657 this is applied to, not from the entity argument,
     * which only supplies the value. Example: at level 3, a value of 10 becomes max(0, 10 - 9) =
     * 1, and a value of 5 becomes 0 rather than -4.
     */
    private double mcInfinity$miningEfficiencyAttribute(final class_1309 entity, final class_6880<?> attribute) {
        if (EnchantmentConfig.expandedEnchantmentBehavior()) {
            final int efficiencyLevel = EnchantmentBehaviorUtil.efficiencyLevel(((class_1657)(Object)this).method_6047());
            if (efficiencyLevel > 0) {
                return Math.max(0.0D, entity.method_45325(attribute) - (double)efficiencyLevel * efficiencyLevel);
            }
        }

        return entity.method_45325(attribute);
    }

    @Inject(method = "method_7351", at = @At(value = "RETURN", remap = false), cancellable = true, remap = false)
    private void mcInfinity$efficiencyActsLikeHaste(final class_2680 state, final CallbackInfoReturnable<Float> returnable) {
        if (!EnchantmentConfig.expandedEnchantmentBehavior()) {
            return;
        }

        final int efficiencyLevel = EnchantmentBehaviorUtil.efficiencyLevel(((class_1657)(Object)this).method_6047());
        if (efficiencyLevel <= 0) {
            return;
        }

        // Example: level 5 doubles the result (1 + 0.2 × 5 = 2). The product is worked out as a
        // double, so one past the float range is pinned to Float.MAX_VALUE instead of becoming
        // infinite, and a negative one becomes 0.
        final double boosted = returnable.getReturnValueF() * (1.0D + 0.2D * efficiencyLevel);
        returnable.setReturnValue(boosted >= Float.MAX_VALUE ? Float.MAX_VALUE : (float)Math.max(0.0D, boosted));
    }
}
