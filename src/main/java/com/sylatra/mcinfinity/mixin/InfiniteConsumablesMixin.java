/*
 * When infinite consumables are on and the user is a class_1657, the method_7910 call inside
 * class_1309.method_6040 acts on a one-item copy, and the original stack is returned unchanged.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.StackLimitConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = class_1309.class, remap = false)
public abstract class InfiniteConsumablesMixin {

    @Redirect(
            method = "method_6040()V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7910(Lnet/minecraft/class_1937;Lnet/minecraft/class_1309;)Lnet/minecraft/class_1799;", remap = false),
            remap = false,
            require = 1
    )
    private class_1799 mcInfinity$preserveConsumedStack(class_1799 stack, class_1937 world, class_1309 user) {
        if (StackLimitConfig.infiniteConsumables() && user instanceof class_1657) {
            class_1799 copy = stack.method_7972();
            // The copy is set to a count of 1, so method_7910 acts on one item; whatever it
            // returns is discarded.
            copy.method_7939(1);
            copy.method_7910(world, user);
            // Returning the original stack leaves the held stack and its count untouched. For
            // non-players, or with the option off, the real call runs.
            return stack;
        }
        return stack.method_7910(world, user);
    }
}
