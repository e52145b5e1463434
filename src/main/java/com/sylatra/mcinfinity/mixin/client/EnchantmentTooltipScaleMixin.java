/*
 * Shrinks tooltips of more than 12 lines drawn through method_51435. The head hook pushes the
 * matrix stack and scales it about (x, y), and the return hook pops it. The field records whether
 * a push happened, so a pop only follows a matching push.
 */
package com.sylatra.mcinfinity.mixin.client;

import java.util.List;

import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_8000;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.class_332", remap = false)
public abstract class EnchantmentTooltipScaleMixin {
	@Unique
	private boolean mcInfinity$tooltipScaled;

	@Inject(method = "method_51435", at = @At(value = "HEAD", remap = false), remap = false)
	private void mcInfinity$scaleTallTooltip(class_327 textRenderer, List<? extends Object> lines, int x, int y, class_8000 positioner, CallbackInfo ci) {
		// Reset on every call so that a flag left by an earlier call cannot trigger a pop.
		mcInfinity$tooltipScaled = false;
		if (lines == null) {
			return;
		}

		int lineCount = lines.size();
		if (lineCount <= 12) {
			return;
		}

		class_332 context = (class_332) (Object) this;
		int screenHeight = context.method_51443();
		if (screenHeight <= 0) {
			return;
		}

		// With 20 lines and a height of 240, countScale is 0.8, estimatedHeight is 208, and
		// fitScale is 1 (228/208 capped at 1), so scale is 0.8. Scale never drops below 0.45.
		float countScale = Math.max(0.50F, 1.0F - (lineCount - 12) * 0.025F);
		float estimatedHeight = 8.0F + lineCount * 10.0F;
		float fitScale = Math.min(1.0F, Math.max(0.45F, (screenHeight - 12.0F) / estimatedHeight));
		float scale = Math.max(0.45F, Math.min(countScale, fitScale));
		if (scale >= 0.999F) {
			return;
		}

		class_4587 matrices = context.method_51448();
		if (matrices == null) {
			return;
		}

		matrices.method_22903();
		// Translating by (1 - scale) times the position keeps (x, y) fixed, since scale·x + (1 -
		// scale)·x = x.
		matrices.method_22904((1.0F - scale) * x, (1.0F - scale) * y, 0.0D);
		matrices.method_22905(scale, scale, 1.0F);
		mcInfinity$tooltipScaled = true;
	}

	@Inject(method = "method_51435", at = @At(value = "RETURN", remap = false), remap = false)
	private void mcInfinity$restoreTallTooltip(class_327 textRenderer, List<? extends Object> lines, int x, int y, class_8000 positioner, CallbackInfo ci) {
		if (!mcInfinity$tooltipScaled) {
			return;
		}
		((class_332) (Object) this).method_51448().method_22909();
		mcInfinity$tooltipScaled = false;
	}
}
