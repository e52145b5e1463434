package com.sylatra.mcinfinity.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StackLimitConfigTest {
	private static final String FILE = "mc-infinity-stacking.json";

	@BeforeAll
	static void noFileBeforeFirstUse() throws Exception {
		ConfigFiles.delete(FILE);
	}

	@Test
	@Order(1)
	void missingFileIsWrittenWithTheDefaults() throws Exception {
		assertTrue(StackLimitConfig.infiniteInventory());
		String text = ConfigFiles.read(FILE);
		assertTrue(text.contains("\"infiniteInventory\": true") && text.contains("\"universalStacking\": true")
			&& text.contains("\"infiniteAmmo\": false") && text.contains("\"maxStackSize\": 1000000000"), text);
	}

	@Test
	void readsKeysCaseInsensitivelyClampsTheSizeAndDefaultsTheRest() throws Exception {
		// Upper-case key and value both match. 5,000,000,000 clamps to 1,000,000,000.
		ConfigFiles.write(FILE, "{\"INFINITEAMMO\": TRUE, \"maxStackSize\": 5000000000, \"infiniteInventory\": false}");
		StackLimitConfig.reload();
		assertTrue(StackLimitConfig.infiniteAmmo());
		assertFalse(StackLimitConfig.infiniteInventory());
		assertTrue(StackLimitConfig.infiniteDurability());
		assertEquals(1_000_000_000, StackLimitConfig.maxStackSize());

		// "-5" falls back to the default, and infiniteAmmo, now absent from the file, reverts to
		// false.
		ConfigFiles.write(FILE, "{\"maxStackSize\": -5}");
		StackLimitConfig.reload();
		assertEquals(1_000_000_000, StackLimitConfig.maxStackSize());
		assertFalse(StackLimitConfig.infiniteAmmo());
	}

	@Test
	void updateClampsTheSizeRewritesEveryKeyAndKeepsTheCodecAtLeast99() throws Exception {
		// A size of 0 clamps to 1, while the codec limit stays at 99.
		StackLimitConfig.update(false, true, true, false, false, false, false, true, false, 0);
		assertEquals(1, StackLimitConfig.maxStackSize());
		assertEquals(99, StackLimitConfig.serializationMaxStackSize());
		String text = ConfigFiles.read(FILE);
		assertTrue(text.contains("\"infiniteInventory\": false") && text.contains("\"infiniteCraftingMaterials\": true")
			&& text.contains("\"maxStackSize\": 1"), text);
		// Ten colons means exactly ten keys were written.
		assertEquals(10, text.split(":").length - 1, text);

		StackLimitConfig.update(true, true, false, false, false, false, false, false, true, 5_000);
		// Above 99, the codec limit follows the configured size.
		assertEquals(5_000, StackLimitConfig.serializationMaxStackSize());
	}
}
