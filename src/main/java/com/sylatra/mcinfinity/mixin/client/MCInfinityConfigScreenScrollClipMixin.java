/*
 * Hides and disables each tracked scrolling widget unless it lies wholly inside the band from 38
 * to max(70, field_22790 - 28) - 8 at the current scrollOffset. The after-init and after-scroll
 * hooks both run the same recomputation over the parallel scrollingWidgets and scrollingBaseY
 * lists.
 */
package com.sylatra.mcinfinity.mixin.client;

import java.util.List;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "com.sylatra.mcinfinity.config.MCInfinityConfigScreen", priority = 900, remap = false)
public abstract class MCInfinityConfigScreenScrollClipMixin extends net.minecraft.class_437 {
	@Shadow @Final
	private List<net.minecraft.class_339> scrollingWidgets;

	@Shadow @Final
	private List<Integer> scrollingBaseY;

	@Shadow
	private int scrollOffset;

	protected MCInfinityConfigScreenScrollClipMixin(net.minecraft.class_2561 title) {
		super(title);
	}

	private void mcInfinity$clipAfterInit(CallbackInfo info) {
		this.mcInfinity$updateScrollVisibility();
	}

	private void mcInfinity$clipAfterScroll(CallbackInfo info) {
		this.mcInfinity$updateScrollVisibility();
	}

	@Unique
	private void mcInfinity$updateScrollVisibility() {
		int top = 38;
		int bottom = Math.max(70, this.field_22790 - 28) - 8;
		// Uses the shorter list's length so the loop never indexes past either list if they differ
		// in size.
		int min = Math.min(this.scrollingWidgets.size(), this.scrollingBaseY.size());
		for (int i = 0; i < min; i++) {
			net.minecraft.class_339 widget = this.scrollingWidgets.get(i);
			int y = 38 + this.scrollingBaseY.get(i) - this.scrollOffset;
			// Partly visible widgets are hidden too. For example, base 216, offset 0 and
			// field_22790 = 240 give y = 254 and bottom = 204, so the widget is hidden.
			boolean visible = y >= top && y + 20 <= bottom;
			widget.field_22764 = visible;
			widget.field_22763 = visible;
		}
	}
}
