/*
 * Hooks the return of class_437's static method_25408, which yields a list of class_2561 lines for
 * a stack. For counts of 1000 or more, it returns a copy of that list with an "Exact count:" line
 * appended, formatted by StackCountFormatter.exact.
 */
package com.sylatra.mcinfinity.mixin.client;

import com.sylatra.mcinfinity.util.StackCountFormatter;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_437", remap = false)
public abstract class ScreenMixin {
	@Inject(method = "method_25408", at = @At(value = "RETURN", remap = false), cancellable = true, remap = false)
	private static void mcInfinity$appendExactStackCount(
		net.minecraft.class_310 client,
		net.minecraft.class_1799 stack,
		CallbackInfoReturnable<List<net.minecraft.class_2561>> returnable
	) {
		int count = stack.method_7947();
		// Smaller counts leave the original result untouched.
		if (count < 1000) {
			return;
		}
		// The line is added to a copy, and the copy becomes the result, so the list originally
		// returned is left unchanged.
		java.util.List<net.minecraft.class_2561> lines = new java.util.ArrayList<>(returnable.getReturnValue());
		lines.add(net.minecraft.class_2561.method_30163("Exact count: " + StackCountFormatter.exact(count)));
		returnable.setReturnValue(lines);
	}
}
