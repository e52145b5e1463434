package com.sylatra.mcinfinity.config;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InfiniteResourcesConfigTest {
	private static final String FILE = "mc-infinity-resources.json";

	@BeforeAll
	static void noFileBeforeFirstUse() throws Exception {
		ConfigFiles.delete(FILE);
	}

	@Test
	@Order(1)
	void missingFileIsWrittenWithTheDefaults() throws Exception {
		assertFalse(InfiniteResourcesConfig.infiniteAir());
		String text = ConfigFiles.read(FILE);
		assertTrue(text.contains("\"infiniteAir\": false") && text.contains("\"infiniteVillagerStock\": true"), text);
	}

	@Test
	void keysAndValuesMatchCaseInsensitivelyAndMissingKeysTakeTheirDefaults() throws Exception {
		// Only air is given. Villager stock takes its default of true and hunger its default of
		// false.
		ConfigFiles.write(FILE, "{\"INFINITEAIR\": TRUE}");
		InfiniteResourcesConfig.reload();
		assertTrue(InfiniteResourcesConfig.infiniteAir());
		assertTrue(InfiniteResourcesConfig.infiniteVillagerStock());
		assertFalse(InfiniteResourcesConfig.infiniteHunger());
	}

	@Test
	void theEightFlagUpdateKeepsVillagerStockAndLapis() throws Exception {
		// The ten-flag call turns villager stock off and lapis use on. The eight-flag call below
		// must leave both as they are.
		InfiniteResourcesConfig.update(false, false, false, false, false, false, false, false, false, true);
		InfiniteResourcesConfig.update(true, false, false, false, false, false, false, false);
		assertTrue(InfiniteResourcesConfig.infiniteHunger());
		assertFalse(InfiniteResourcesConfig.infiniteVillagerStock());
		assertTrue(ConfigFiles.read(FILE).contains("\"infiniteLapisUse\": true"));
	}
}
