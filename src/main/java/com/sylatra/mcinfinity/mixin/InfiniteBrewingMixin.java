/*
 * Keeps brewing fuel and ingredients from being used up when their InfiniteResourcesConfig flags
 * are on. In method_31665 the method_7934 call on the stack is skipped, and at the tail any
 * positive fuel value held by the stand is reset to 20 through BrewingStandAccessor. In
 * method_11029 the ingredient's method_7934 call is skipped and the class_1264.method_5449 drop of
 * the leftover item is suppressed. Each redirect runs the original call unchanged when its flag is
 * off.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.InfiniteResourcesConfig;

import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2589;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.class_2589", remap = false)
public abstract class InfiniteBrewingMixin {
    @Redirect(
            method = "method_31665(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_2589;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7934(I)V", remap = false),
            remap = false
    )
    private static void mcInfinity$preserveBlazePowder(class_1799 stack, int amount) {
        // With the flag on, the amount is ignored and the stack keeps its count.
        if (!InfiniteResourcesConfig.infiniteBrewingFuel()) {
            stack.method_7934(amount);
        }
    }

    @Inject(method = "method_31665(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_2589;)V", at = @At(value = "TAIL", remap = false), remap = false)
    private static void mcInfinity$refillBrewingFuel(
            class_1937 world,
            class_2338 pos,
            class_2680 state,
            class_2589 stand,
            CallbackInfo info
    ) {
        if (!InfiniteResourcesConfig.infiniteBrewingFuel()) {
            return;
        }
        BrewingStandAccessor accessor = (BrewingStandAccessor) stand;
        // A fuel value of zero is left alone, so an unfueled stand is not filled; any positive
        // value goes back to 20 each time method_31665 finishes.
        if (accessor.mcInfinity$getFuel() > 0) {
            accessor.mcInfinity$setFuel(20);
        }
    }

    @Redirect(
            method = "method_11029(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2371;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7934(I)V", remap = false),
            remap = false
    )
    private static void mcInfinity$preserveBrewingIngredient(class_1799 stack, int amount) {
        // With the flag on, the ingredient stack keeps its count.
        if (!InfiniteResourcesConfig.infiniteBrewingIngredients()) {
            stack.method_7934(amount);
        }
    }

    /*
     * Infinite ingredients are never used up, so their remainder item is not dropped either.
     */
    @Redirect(
            method = "method_11029(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2371;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1264;method_5449(Lnet/minecraft/class_1937;DDDLnet/minecraft/class_1799;)V", remap = false),
            remap = false
    )
    private static void mcInfinity$suppressInfiniteIngredientRemainder(
            class_1937 world,
            double x,
            double y,
            double z,
            class_1799 stack
    ) {
        // Only the drop is skipped; with the flag off, method_5449 runs with the same world,
        // position and stack.
        if (!InfiniteResourcesConfig.infiniteBrewingIngredients()) {
            class_1264.method_5449(world, x, y, z, stack);
        }
    }
}
