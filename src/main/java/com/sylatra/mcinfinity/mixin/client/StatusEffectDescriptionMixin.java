/*
 * Hooks the return of class_485's method_38933. When the effect's amplifier is 10 or more, it
 * appends an abbreviated level number to the returned text; lower amplifiers and a null result
 * pass through unchanged.
 */
package com.sylatra.mcinfinity.mixin.client;

import com.sylatra.mcinfinity.util.StackCountFormatter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_485", remap = false)
public abstract class StatusEffectDescriptionMixin {
	@Inject(method = "method_38933", at = @At(value = "RETURN", remap = false), cancellable = true, remap = false)
	private void mcInfinity$showHighEffectLevelCompactly(net.minecraft.class_1293 instance, CallbackInfoReturnable<net.minecraft.class_2561> returnable) {
		int amplifier = instance.method_5578();
		if (amplifier < 10) {
			return;
		}
		net.minecraft.class_2561 returnValue = returnable.getReturnValue();
		if (returnValue == null) {
			return;
		}
		// The level is amplifier + 1, computed as a long so an amplifier of Integer.MAX_VALUE
		// cannot overflow, then clamped to 1..1000000000 before the int cast. For example,
		// amplifier 14 shows the abbreviation of 15.
		String s = StackCountFormatter.abbreviate((int)Math.min(1000000000L, Math.max(1L, amplifier + 1L)));
		returnable.setReturnValue(net.minecraft.class_2561.method_30163(returnValue.getString() + " " + s));
	}
}
