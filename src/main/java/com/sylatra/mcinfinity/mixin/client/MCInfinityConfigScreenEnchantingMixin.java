/*
 * Adds an enchanting section to the config screen: a labelled numeric entry for the maximum
 * enchantment level and six ON/OFF toggles laid out in two columns. Every control is appended to
 * the screen's scrollingWidgets and scrollingBaseY lists so it scrolls with the rest of the
 * screen. The six flags are read from EnchantmentConfig only the first time the controls are
 * built, so rebuilding keeps unsaved toggle changes, while the text field is refilled from the
 * stored level each time. mcInfinity$saveEnchanting turns the field text into a clamped level and
 * writes it with all six flags in one EnchantmentConfig.update call.
 */
package com.sylatra.mcinfinity.mixin.client;

import com.sylatra.mcinfinity.config.EnchantmentConfig;

import java.util.List;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "com.sylatra.mcinfinity.config.MCInfinityConfigScreen", remap = false)
public abstract class MCInfinityConfigScreenEnchantingMixin extends net.minecraft.class_437 {
	/**
	 * Parallel to scrollingBaseY: index i of each list describes the same widget, which is why
	 * mcInfinity$track always appends to both together.
	 */
	@Shadow @Final
	private List<net.minecraft.class_339> scrollingWidgets;

	@Shadow @Final
	private List<Integer> scrollingBaseY;

	@Shadow
	private int scrollOffset;

	@Shadow
	private int maxScroll;

	/**
	 * Set once the flags have been copied from EnchantmentConfig; later builds skip the copy and
	 * keep whatever the toggles were set to.
	 */
	@Unique
	private boolean mcInfinity$enchantInitialized;

	@Unique
	private boolean mcInfinity$additive;

	@Unique
	private boolean mcInfinity$generated;

	@Unique
	private boolean mcInfinity$anyItem;

	@Unique
	private boolean mcInfinity$incompatible;

	@Unique
	private boolean mcInfinity$unbreakableAnvils;

	@Unique
	private boolean mcInfinity$expandedBehavior;

	/**
	 * Stays null until the controls are built; mcInfinity$saveEnchanting checks for this and then
	 * keeps the stored level.
	 */
	@Unique
	private net.minecraft.class_342 mcInfinity$maxEnchantField;

	protected MCInfinityConfigScreenEnchantingMixin(net.minecraft.class_2561 title) {
		super(title);
	}

	private void mcInfinity$addEnchantingControls(CallbackInfo info) {
		if (!this.mcInfinity$enchantInitialized) {
			this.mcInfinity$additive = EnchantmentConfig.additiveEnchanting();
			this.mcInfinity$generated = EnchantmentConfig.higherLevelGeneratedEnchantments();
			this.mcInfinity$anyItem = EnchantmentConfig.allowAnyEnchantmentOnAnyItem();
			this.mcInfinity$incompatible = EnchantmentConfig.allowIncompatibleEnchantments();
			this.mcInfinity$unbreakableAnvils = EnchantmentConfig.unbreakableAnvils();
			this.mcInfinity$expandedBehavior = EnchantmentConfig.expandedEnchantmentBehavior();
			this.mcInfinity$enchantInitialized = true;
		}

		// Two 200-wide columns with a 12-pixel gap; for example, field_22789 = 854 gives left =
		// 427 - 206 = 221 and right = 433.
		int left = this.field_22789 / 2 - 206;
		int right = left + 212;
		// Its press action does nothing, so it only labels the entry field. Y 182 is 38 + 144, the
		// same base Y passed to mcInfinity$track, so the scroll formula 38 + base - scrollOffset
		// places it where it starts.
		net.minecraft.class_4185 maxLevelButton = net.minecraft.class_4185.method_46430(
			net.minecraft.class_2561.method_30163("Maximum enchantment level"), button -> {}
		).method_46434(left, 182 - this.scrollOffset, 200, 20).method_46431();
		this.method_37063(maxLevelButton);
		this.mcInfinity$track(maxLevelButton, 144);

		this.mcInfinity$maxEnchantField = new net.minecraft.class_342(
			this.field_22793,
			right,
			182 - this.scrollOffset,
			200,
			20,
			net.minecraft.class_2561.method_30163("Maximum enchantment level")
		);
		this.mcInfinity$maxEnchantField.method_1880(10);
		// Only empty text or up to 10 ASCII or other Unicode digits pass, so signs and spaces are
		// rejected while typing.
		this.mcInfinity$maxEnchantField.method_1890(MCInfinityConfigScreenEnchantingMixin::mcInfinity$validNumberText);
		this.mcInfinity$maxEnchantField.method_1852(Integer.toString(EnchantmentConfig.enchantmentLevel()));
		this.method_37063(this.mcInfinity$maxEnchantField);
		this.mcInfinity$track(this.mcInfinity$maxEnchantField, 144);

		// Toggle rows sit at base Y 168, 192 and 216, 24 apart. Each press flips its own flag and
		// then rebuilds the label from that flag, so the text always matches the state.
		this.mcInfinity$toggle(left, 168, this.mcInfinity$additiveText(), button -> {
			this.mcInfinity$additive = !this.mcInfinity$additive;
			button.method_25355(this.mcInfinity$additiveText());
		});
		this.mcInfinity$toggle(right, 168, this.mcInfinity$generatedText(), button -> {
			this.mcInfinity$generated = !this.mcInfinity$generated;
			button.method_25355(this.mcInfinity$generatedText());
		});
		this.mcInfinity$toggle(left, 192, this.mcInfinity$anyItemText(), button -> {
			this.mcInfinity$anyItem = !this.mcInfinity$anyItem;
			button.method_25355(this.mcInfinity$anyItemText());
		});
		this.mcInfinity$toggle(right, 192, this.mcInfinity$incompatibleText(), button -> {
			this.mcInfinity$incompatible = !this.mcInfinity$incompatible;
			button.method_25355(this.mcInfinity$incompatibleText());
		});
		this.mcInfinity$toggle(left, 216, this.mcInfinity$anvilText(), button -> {
			this.mcInfinity$unbreakableAnvils = !this.mcInfinity$unbreakableAnvils;
			button.method_25355(this.mcInfinity$anvilText());
		});
		this.mcInfinity$toggle(right, 216, this.mcInfinity$expandedBehaviorText(), button -> {
			this.mcInfinity$expandedBehavior = !this.mcInfinity$expandedBehavior;
			button.method_25355(this.mcInfinity$expandedBehaviorText());
		});

		// 236 is the last row's base Y 216 plus its height 20, and the subtracted term is the
		// visible band height. With field_22790 = 240 the band is max(70, 212) - 8 - 38 = 166, so
		// maxScroll = 70. With field_22790 = 100 the band is 26, so maxScroll = 210.
		this.maxScroll = Math.max(0, 236 - Math.max(20, Math.max(70, this.field_22790 - 28) - 8 - 38));
		// Keeps an offset left from a larger layout within the new range.
		if (this.scrollOffset > this.maxScroll) {
			this.scrollOffset = this.maxScroll;
		}
	}

	private void mcInfinity$saveEnchanting(CallbackInfo info) {
		// Stays the stored level when the field is null, empty or unparsable.
		int enchantmentLevel = EnchantmentConfig.enchantmentLevel();
		if (this.mcInfinity$maxEnchantField != null) {
			try {
				String s = this.mcInfinity$maxEnchantField.method_1882();
				if (s != null && !s.isEmpty()) {
					// Parsing as long lets ten-digit input such as 9999999999 through without
					// overflow. The value is then clamped to 1..MAX_ALLOWED_LEVEL, so "0" saves as
					// 1.
					enchantmentLevel = (int)Math.max(1L, Math.min(EnchantmentConfig.MAX_ALLOWED_LEVEL, Long.parseLong(s)));
				}
			} catch (NumberFormatException ignored) {}
		}
		EnchantmentConfig.update(
			enchantmentLevel,
			this.mcInfinity$additive,
			this.mcInfinity$generated,
			this.mcInfinity$anyItem,
			this.mcInfinity$incompatible,
			this.mcInfinity$unbreakableAnvils,
			this.mcInfinity$expandedBehavior
		);
	}

	@Unique
	private void mcInfinity$track(net.minecraft.class_339 widget, int baseY) {
		// Adding to both lists in one place keeps their indexes aligned.
		this.scrollingWidgets.add(widget);
		this.scrollingBaseY.add(baseY);
	}

	@Unique
	private void mcInfinity$toggle(int x, int y, net.minecraft.class_2561 text, net.minecraft.class_4185.class_4241 onPress) {
		// The y argument is a base offset. The drawn Y is 38 + y - scrollOffset, the same formula
		// the visibility update uses.
		net.minecraft.class_4185 toggle = net.minecraft.class_4185.method_46430(text, onPress)
			.method_46434(x, 38 + y - this.scrollOffset, 200, 20).method_46431();
		this.method_37063(toggle);
		this.mcInfinity$track(toggle, y);
	}

	@Unique
	private net.minecraft.class_2561 mcInfinity$additiveText() {
		return net.minecraft.class_2561.method_30163("Additive enchanting: " + (this.mcInfinity$additive ? "ON" : "OFF"));
	}

	@Unique
	private net.minecraft.class_2561 mcInfinity$generatedText() {
		return net.minecraft.class_2561.method_30163("Higher-level generated: " + (this.mcInfinity$generated ? "ON" : "OFF"));
	}

	@Unique
	private net.minecraft.class_2561 mcInfinity$anyItemText() {
		return net.minecraft.class_2561.method_30163("Any enchantment on any item: " + (this.mcInfinity$anyItem ? "ON" : "OFF"));
	}

	@Unique
	private net.minecraft.class_2561 mcInfinity$incompatibleText() {
		return net.minecraft.class_2561.method_30163("Incompatible enchantments: " + (this.mcInfinity$incompatible ? "ON" : "OFF"));
	}

	@Unique
	private net.minecraft.class_2561 mcInfinity$anvilText() {
		return net.minecraft.class_2561.method_30163("Unbreakable anvils: " + (this.mcInfinity$unbreakableAnvils ? "ON" : "OFF"));
	}

	@Unique
	private net.minecraft.class_2561 mcInfinity$expandedBehaviorText() {
		return net.minecraft.class_2561.method_30163("Expanded enchantment behavior: " + (this.mcInfinity$expandedBehavior ? "ON" : "OFF"));
	}

	@Unique
	private static boolean mcInfinity$validNumberText(String s) {
		// Anything over 10 characters is refused, which matches the long parse in
		// mcInfinity$saveEnchanting. Empty text is accepted so the field can be cleared while
		// editing.
		if (s == null || s.length() > 10) {
			return false;
		}
		if (s.isEmpty()) {
			return true;
		}
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isDigit(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
