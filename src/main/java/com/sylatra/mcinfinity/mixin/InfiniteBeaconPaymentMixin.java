/*
 * When infinite beacon payments are on, the method_7671 call on the payment slot inside
 * class_1704.method_17372 is skipped, so the slot keeps its stack.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.InfiniteResourcesConfig;

import net.minecraft.class_1704;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.minecraft.class_1704", remap = false)
public abstract class InfiniteBeaconPaymentMixin {
    @Redirect(
            method = "method_17372(Ljava/util/Optional;Ljava/util/Optional;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1704$class_1705;method_7671(I)Lnet/minecraft/class_1799;", remap = false),
            remap = false
    )
    private class_1799 mcInfinity$preserveBeaconPayment(class_1704.class_1705 slot, int amount) {
        // With the option on, null is returned in place of the removed stack; with it off, the
        // slot call runs with the same amount.
        return InfiniteResourcesConfig.infiniteBeaconPayments() ? null : slot.method_7671(amount);
    }
}
