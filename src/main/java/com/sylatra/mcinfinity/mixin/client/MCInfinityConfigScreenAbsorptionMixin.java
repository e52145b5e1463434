/*
 * Adds a regenerable-absorption toggle button to MCInfinityConfigScreen's scrolling widgets and
 * writes the chosen value back through RegenerableAbsorptionConfig.setEnabled. Each press flips a
 * local flag and relabels the button. The config is written only when the save method runs, so
 * presses alone change nothing stored.
 */
package com.sylatra.mcinfinity.mixin.client;

import com.sylatra.mcinfinity.config.RegenerableAbsorptionConfig;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "com.sylatra.mcinfinity.config.MCInfinityConfigScreen", remap = false)
public abstract class MCInfinityConfigScreenAbsorptionMixin extends class_437 {
	@Shadow
	@Final
	private List<class_339> scrollingWidgets;

	@Shadow
	@Final
	private List<Integer> scrollingBaseY;

	@Shadow
	private int scrollOffset;

	@Unique
	private boolean mcInfinity$absorptionInitialized;

	@Unique
	private boolean mcInfinity$absorptionEnabled;

	protected MCInfinityConfigScreenAbsorptionMixin(class_2561 title) {
		super(title);
	}

	private void mcInfinity$addAbsorptionToggle(CallbackInfo ci) {
		// Loaded from config only once, so rebuilding the button keeps an unsaved choice.
		if (!mcInfinity$absorptionInitialized) {
			mcInfinity$absorptionEnabled = RegenerableAbsorptionConfig.enabled();
			mcInfinity$absorptionInitialized = true;
		}

		// Works out to width / 2 + 6.
		int right = this.field_22789 / 2 - 206 + 212;
		int baseYValue = 96;
		class_4185 button = class_4185.method_46430(mcInfinity$absorptionToggleText(), pressed -> {
			mcInfinity$absorptionEnabled = !mcInfinity$absorptionEnabled;
			pressed.method_25355(mcInfinity$absorptionToggleText());
		}).method_46434(right, 38 + baseYValue - this.scrollOffset, 200, 20).method_46431();
		this.method_37063(button);
		// scrollingWidgets and scrollingBaseY are parallel lists, so both adds must happen
		// together to keep their indices matched.
		this.scrollingWidgets.add(button);
		this.scrollingBaseY.add(baseYValue);
	}

	private void mcInfinity$saveAbsorptionSetting(CallbackInfo ci) {
		RegenerableAbsorptionConfig.setEnabled(mcInfinity$absorptionEnabled);
	}

	@Unique
	private class_2561 mcInfinity$absorptionToggleText() {
		return class_2561.method_30163("Regenerable absorption: " + (mcInfinity$absorptionEnabled ? "ON" : "OFF"));
	}
}
