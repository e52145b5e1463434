/*
 * With infinite crafting materials on, two calls inside class_1734.method_7667 change. method_5434
 * on a crafting slot is replaced by reading the slot's stack and writing it back, and every get on
 * the class_2371 remainder list returns class_1799.field_8037. With the option off, both calls run
 * as originally written.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.StackLimitConfig;

import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.minecraft.class_1734", remap = false)
public abstract class InfiniteCraftingMaterialsMixin {
    @Redirect(
            method = "method_7667",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_8566;method_5434(II)Lnet/minecraft/class_1799;", remap = false),
            remap = false,
            require = 1
    )
    private class_1799 mcInfinity$preserveCraftingIngredient(class_8566 inventory, int slot, int amount) {
        if (StackLimitConfig.infiniteCraftingMaterials()) {
            class_1799 stack = inventory.method_5438(slot);
            // The slot gets back the stack it already holds, and that same stack is returned in
            // place of a removed portion, so the amount is ignored.
            inventory.method_5447(slot, stack);
            return stack;
        }
        return inventory.method_5434(slot, amount);
    }

    /*
     * With infinite crafting materials, every remainder read from the list is replaced by an empty stack.
     */
    @Redirect(
            method = "method_7667",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2371;get(I)Ljava/lang/Object;", remap = false),
            remap = false,
            require = 1
    )
    private Object mcInfinity$suppressCraftingRemainder(class_2371<?> list, int index) {
        // With the option on, the index is ignored.
        return StackLimitConfig.infiniteCraftingMaterials() ? class_1799.field_8037 : list.get(index);
    }
}
