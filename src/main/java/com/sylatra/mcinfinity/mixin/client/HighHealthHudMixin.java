/*
 * Compresses the hearts drawn in class_329.method_1760 for an entity whose method_6063 exceeds 40
 * or whose absorption is positive. For such an entity, the redirected reads report health and max
 * health capped at 2 and absorption as 0. The tail hook then writes the client player's health and
 * absorption as multiples of 2. Each redirect comes in a class_1309 and a class_1657 form, because
 * a call is matched by the owner type in its instruction. Everything is switched off when the
 * overflowingbars mod is loaded.
 */
package com.sylatra.mcinfinity.mixin.client;

import java.lang.reflect.Method;
import java.util.Locale;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_6880;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.class_329", remap = false)
public abstract class HighHealthHudMixin {
	/**
	 * Also the divisor for the drawn multiplier, so 40 health shows as x20.
	 */
	private static final float HUD_HEALTH_CAP = 2.0F;
	/**
	 * Zero, so any positive absorption triggers compression, and compressed entities report 0
	 * absorption.
	 */
	private static final float HUD_ABSORPTION_CAP = 0.0F;
	/**
	 * Null until the first lookup, then holds the cached result.
	 */
	private static Boolean mcInfinity$overflowingBarsInstalled;

	/**
	 * With require = 0, loading continues when a call site is absent; the same holds for each
	 * redirect below.
	 */
	@Redirect(
			method = "method_1760(Lnet/minecraft/class_332;)V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_6032()F", remap = false),
			remap = false,
			require = 0
	)
	private float mcInfinity$compressHudHealth(class_1309 entity) {
		float health = entity.method_6032();
		// Math.min only lowers values above the cap, so health under 2 passes through unchanged.
		return mcInfinity$needsCompression(entity) ? Math.min(health, HUD_HEALTH_CAP) : health;
	}

	@Redirect(
			method = "method_1760(Lnet/minecraft/class_332;)V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_6032()F", remap = false),
			remap = false,
			require = 0
	)
	private float mcInfinity$compressHudHealthPlayerOwner(class_1657 player) {
		float health = player.method_6032();
		return mcInfinity$needsCompression(player) ? Math.min(health, HUD_HEALTH_CAP) : health;
	}

	@Redirect(
			method = "method_1760(Lnet/minecraft/class_332;)V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_6067()F", remap = false),
			remap = false,
			require = 0
	)
	private float mcInfinity$compressHudAbsorption(class_1309 entity) {
		float absorption = entity.method_6067();
		return mcInfinity$needsCompression(entity) ? HUD_ABSORPTION_CAP : absorption;
	}

	@Redirect(
			method = "method_1760(Lnet/minecraft/class_332;)V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_6067()F", remap = false),
			remap = false,
			require = 0
	)
	private float mcInfinity$compressHudAbsorptionPlayerOwner(class_1657 player) {
		float absorption = player.method_6067();
		return mcInfinity$needsCompression(player) ? HUD_ABSORPTION_CAP : absorption;
	}

	@Redirect(
			method = "method_1760(Lnet/minecraft/class_332;)V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_45325(Lnet/minecraft/class_6880;)D", remap = false),
			remap = false,
			require = 0
	)
	private double mcInfinity$compressHudMaxHealth(class_1309 entity, class_6880<?> attribute) {
		double maxHealth = entity.method_45325(attribute);
		return mcInfinity$needsCompression(entity) ? Math.min(maxHealth, HUD_HEALTH_CAP) : maxHealth;
	}

	@Redirect(
			method = "method_1760(Lnet/minecraft/class_332;)V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_45325(Lnet/minecraft/class_6880;)D", remap = false),
			remap = false,
			require = 0
	)
	private double mcInfinity$compressHudMaxHealthPlayerOwner(class_1657 player, class_6880<?> attribute) {
		double maxHealth = player.method_45325(attribute);
		return mcInfinity$needsCompression(player) ? Math.min(maxHealth, HUD_HEALTH_CAP) : maxHealth;
	}

	@Inject(method = "method_1760(Lnet/minecraft/class_332;)V", at = @At(value = "TAIL", remap = false), remap = false)
	private void mcInfinity$drawCompressedHealthMultiplier(class_332 context, CallbackInfo ci) {
		if (mcInfinity$isOverflowingBarsInstalled()) {
			return;
		}

		class_310 client = class_310.method_1551();
		if (client == null) {
			return;
		}
		class_746 player = client.field_1724;
		class_327 font = client.field_1772;
		// A missing player or font, or a player that is not compressed, skips drawing.
		if (player == null || font == null || !mcInfinity$needsCompression(player)) {
			return;
		}

		// Negative readings are clamped to zero before being divided by the cap.
		double health = Math.max(0.0D, player.method_6032());
		double absorption = Math.max(0.0D, player.method_6067());
		String healthText = "x" + mcInfinity$format(health / HUD_HEALTH_CAP);
		// Anchored 91 pixels left of the horizontal centre and 39 above the bottom. The text
		// starts 12 pixels right of that and 1 pixel down.
		int left = context.method_51421() / 2 - 91;
		int top = context.method_51443() - 39;
		int textY = top + 1;
		int textX = left + 12;

		context.method_25303(font, healthText, textX, textY, 0xFFFFFF);

		if (absorption > 0.0D) {
			// The absorption icon sits 6 pixels past the end of the health text, and its
			// multiplier starts 12 pixels after the icon.
			int absorptionX = textX + font.method_1727(healthText) + 6;
			class_2960 heartContainer = class_2960.method_60656("hud/heart/container");
			class_2960 absorbingFull = class_2960.method_60656("hud/heart/absorbing_full");

			context.method_52706(heartContainer, absorptionX, top, 9, 9);
			context.method_52706(absorbingFull, absorptionX, top, 9, 9);

			String absorptionText = "x" + mcInfinity$format(absorption / HUD_HEALTH_CAP);
			context.method_25303(font, absorptionText, absorptionX + 12, textY, 0xFFFFFF);
		}
	}

	private static boolean mcInfinity$needsCompression(class_1309 entity) {
		if (mcInfinity$isOverflowingBarsInstalled()) {
			return false;
		}
		return entity.method_6063() > 40.0F || entity.method_6067() > HUD_ABSORPTION_CAP;
	}

	private static String mcInfinity$format(double value) {
		// Positive infinity shows as ?. Negative infinity and NaN both show as 0, because NaN > 0
		// is false.
		if (!Double.isFinite(value)) {
			return value > 0.0D ? "?" : "0";
		}

		double displayValue = Math.max(0.0D, value);
		String[] suffixes = {"", "k", "m", "b", "t", "q"};
		int suffixIndex = 0;
		// Divides by 1000 per step up to the q suffix, so 12345 becomes 12.345 with k. Values past
		// q keep a larger mantissa.
		while (displayValue >= 1000.0D && suffixIndex < suffixes.length - 1) {
			displayValue /= 1000.0D;
			suffixIndex++;
		}

		double rounded;
		// Unsuffixed values round to halves (7.3 gives 7.5), and suffixed ones round to tenths
		// (12.345k gives 12.3k).
		if (suffixIndex == 0) {
			rounded = Math.round(displayValue * 2.0D) / 2.0D;
		} else {
			rounded = Math.round(displayValue * 10.0D) / 10.0D;
		}

		// Whole results print without a decimal, so 20.0 shows as 20.
		if (Math.abs(rounded - Math.rint(rounded)) < 0.000001D) {
			return String.format(Locale.ROOT, "%.0f%s", rounded, suffixes[suffixIndex]);
		}
		return String.format(Locale.ROOT, "%.1f%s", rounded, suffixes[suffixIndex]);
	}

	/**
	 * Looks up Fabric Loader by reflection, so no compile-time dependency on its API is needed.
	 * Any reflective or linkage failure counts as not installed, and the answer is cached after
	 * the first call.
	 */
	private static boolean mcInfinity$isOverflowingBarsInstalled() {
		Boolean cached = mcInfinity$overflowingBarsInstalled;
		if (cached != null) {
			return cached;
		}

		boolean installed = false;
		try {
			Class<?> fabricLoader = Class.forName("net.fabricmc.loader.api.FabricLoader");
			Object loader = fabricLoader.getMethod("getInstance").invoke(null);
			Method isModLoaded = fabricLoader.getMethod("isModLoaded", String.class);
			installed = Boolean.TRUE.equals(isModLoaded.invoke(loader, "overflowingbars"));
		} catch (ReflectiveOperationException | LinkageError ignored) {
			installed = false;
		}

		mcInfinity$overflowingBarsInstalled = installed;
		return installed;
	}
}
