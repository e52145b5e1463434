/*
 * Wraps the level-based enchant call inside method_522 so NaturalLootEnchantingContext holds the
 * stack being enchanted for the length of that call.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.util.NaturalLootEnchantingContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Marks level-based loot enchanting as natural loot while it runs. */
@Mixin(targets = "net.minecraft.class_106", remap = false)
public abstract class EnchantWithLevelsLootMixin {
    @Redirect(method = "method_522", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1890;method_60133(Lnet/minecraft/class_5819;Lnet/minecraft/class_1799;ILnet/minecraft/class_5455;Ljava/util/Optional;)Lnet/minecraft/class_1799;", remap = false), require = 0, remap = false)
    private net.minecraft.class_1799 mcInfinity$filterLevelLoot(net.minecraft.class_5819 random, net.minecraft.class_1799 stack, int levels, net.minecraft.class_5455 registries, java.util.Optional<?> treasureResult) {
        // enter runs before the try, so exit only runs once enter has completed.
        NaturalLootEnchantingContext.enter(stack);
        try {
            // Same static method and unchanged arguments; only the surrounding context differs.
            return net.minecraft.class_1890.method_60133(random, stack, levels, registries, treasureResult);
        } finally {
            // Running exit in finally ends the context even if enchanting throws, so it does not
            // outlast this call.
            NaturalLootEnchantingContext.exit();
        }
    }
}
