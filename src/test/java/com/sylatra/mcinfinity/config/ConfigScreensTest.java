package com.sylatra.mcinfinity.config;

import static com.sylatra.mcinfinity.StandInGame.click;
import static com.sylatra.mcinfinity.StandInGame.press;
import static com.sylatra.mcinfinity.StandInGame.widget;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sylatra.mcinfinity.StandInGame;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigScreensTest {
	private class_310 client;
	private final class_437 parent = new class_437(class_2561.method_30163("Mods")) {};

	@BeforeEach
	void openFromModMenu() throws Exception {
		client = StandInGame.start();
		// Sets a known state before each test: level 1,000,000,000 with Additive Enchanting on,
		// which the "ON" labels pressed below depend on.
		EnchantmentConfig.update(1_000_000_000, true, true, false, true, true, true);
		// Opens through the Mod Menu factory, so the parent passed here is where Done must return.
		client.method_1507(new MCInfinityModMenu().getModConfigScreenFactory().create(parent));
		assertInstanceOf(MCInfinityConfigHomeScreen.class, client.field_1755);
		press(client.field_1755, "Enchanting");
		assertInstanceOf(MCInfinityConfigCategoryScreen.class, client.field_1755);
	}

	private class_342 levelField() {
		class_437 screen = client.field_1755;
		// Takes the first text field on the page. The click focuses it so typed characters reach
		// it.
		class_342 field = (class_342) screen.children.stream().filter(class_342.class::isInstance).findFirst().orElseThrow();
		click(screen, field);
		return field;
	}

	private void type(String text) {
		for (char c : text.toCharArray()) client.field_1755.method_25400(c, 0);
	}

	/**
	 * 259 is the GLFW backspace key. It is pressed until the field is empty.
	 */
	private void eraseAll(class_342 field) {
		while (!field.method_1882().isEmpty()) client.field_1755.method_25404(259, 0, 0);
	}

	@Test
	void savingTheEnchantingPageWritesItsFileAndReturnsHome() throws Exception {
		class_342 field = levelField();
		eraseAll(field);
		type("5000");
		press(client.field_1755, "Additive Enchanting: ON");
		// Throws if the toggle's label did not flip.
		widget(client.field_1755, "Additive Enchanting: OFF");
		press(client.field_1755, "Save");
		String text = ConfigFiles.read("mc-infinity-enchanting.json");
		assertTrue(text.contains("\"enchantmentLevel\": 5000") && text.contains("\"additiveEnchanting\": false"), text);
		assertInstanceOf(MCInfinityConfigHomeScreen.class, client.field_1755);
		press(client.field_1755, "Done");
		assertEquals(parent, client.field_1755);
	}

	@Test
	void cancelAndEscapeKeepTheStoredValues() {
		press(client.field_1755, "Additive Enchanting: ON");
		press(client.field_1755, "Cancel");
		assertTrue(EnchantmentConfig.additiveEnchanting());
		press(client.field_1755, "Enchanting");
		press(client.field_1755, "Additive Enchanting: ON");
		// 256 is the GLFW escape key. It must leave the page like Cancel, without saving.
		client.field_1755.method_25404(256, 0, 0);
		assertInstanceOf(MCInfinityConfigHomeScreen.class, client.field_1755);
		assertTrue(EnchantmentConfig.additiveEnchanting());
	}

	@Test
	void theLevelFieldRefusesLettersAndAnEmptiedFieldKeepsTheStoredLevel() {
		class_342 field = levelField();
		eraseAll(field);
		type("12a");
		// The letter is refused and the digits are kept.
		assertEquals("12", field.method_1882());
		eraseAll(field);
		press(client.field_1755, "Save");
		// An emptied field on Save keeps the level set in the setup, not 0 or 1.
		assertEquals(1_000_000_000, EnchantmentConfig.enchantmentLevel());
	}

	@Test
	void resetToDefaultsWritesEveryGroup() throws Exception {
		// Every group is moved away from its defaults so the reset shows in each one.
		StackLimitConfig.update(false, false, true, true, true, true, true, true, false, 7);
		InfiniteResourcesConfig.update(true, true, true, true, true, true, true, true, false, true);
		RegenerableAbsorptionConfig.setEnabled(true);
		InfiniteFuelConfig.setEnabled(true);
		EnchantmentConfig.update(3, false, false, true, false, false, false);
		// Cancel returns to the home screen, where the reset button lives.
		press(client.field_1755, "Cancel");
		press(client.field_1755, "Reset to Defaults");
		assertTrue(StackLimitConfig.infiniteInventory() && !StackLimitConfig.infiniteAmmo());
		assertEquals(1_000_000_000, StackLimitConfig.maxStackSize());
		assertFalse(InfiniteResourcesConfig.infiniteAir());
		assertTrue(InfiniteResourcesConfig.infiniteVillagerStock());
		assertFalse(RegenerableAbsorptionConfig.enabled() || InfiniteFuelConfig.enabled());
		assertEquals(1_000_000_000, EnchantmentConfig.enchantmentLevel());
		assertTrue(ConfigFiles.read("mc-infinity-stacking.json").contains("\"maxStackSize\": 1000000000"));
		assertTrue(ConfigFiles.read("mc-infinity-resources.json").contains("\"infiniteAir\": false"));
		assertTrue(ConfigFiles.read("mc-infinity-enchanting.json").contains("\"additiveEnchanting\": true"));
	}
}
