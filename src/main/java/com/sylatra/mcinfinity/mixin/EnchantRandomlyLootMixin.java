/*
 * Hooks two steps of a loot function: the level roll in method_26266 and a stream filter in
 * method_522. The roll is redrawn and passed through boostGeneratedLevel. The filter's predicate
 * is replaced for every stack except class_1751 items.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.util.EnchantmentBehaviorUtil;
import com.sylatra.mcinfinity.util.EnchantmentLevelUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Boosts randomly enchanted loot levels and, except for books, keeps only enchantments suited to the item. */
@Mixin(targets = "net.minecraft.class_109", remap = false)
public abstract class EnchantRandomlyLootMixin {
    @Redirect(method = "method_26266", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3532;method_15395(Lnet/minecraft/class_5819;II)I", remap = false), require = 0, remap = false)
    private static int mcInfinity$rareRandomLootLevels(net.minecraft.class_5819 random, int min, int max) {
        // Draws min plus a value below max - min + 1, so min 1 and max 5 yields 1 to 5 before
        // boosting. Math.max(1, ...) keeps the bound positive when max is below min.
        return EnchantmentLevelUtil.boostGeneratedLevel(random, min + random.method_43048(Math.max(1, max - min + 1)));
    }

    /**
     * The original predicate is discarded, not combined with the new one.
     */
    @Redirect(method = "method_522", at = @At(value = "INVOKE", target = "Ljava/util/stream/Stream;filter(Ljava/util/function/Predicate;)Ljava/util/stream/Stream;", remap = false), require = 0, remap = false)
    private java.util.stream.Stream mcInfinity$sensibleRandomLoot(java.util.stream.Stream stream, java.util.function.Predicate predicate, net.minecraft.class_1799 stack, net.minecraft.class_47 context) {
        // class_1751 stacks get the stream back with neither predicate applied.
        if (stack.method_7909() instanceof net.minecraft.class_1751) return stream;
        // The raw Stream type is why each entry must be cast to an enchantment holder.
        return stream.filter(entry -> EnchantmentBehaviorUtil.naturalLootCompatible((net.minecraft.class_6880<net.minecraft.class_1887>) entry, stack));
    }
}
