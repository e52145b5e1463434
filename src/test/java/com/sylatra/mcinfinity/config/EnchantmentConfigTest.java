package com.sylatra.mcinfinity.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Order(1) runs before the unannotated tests, so the missing-file case sees the deleted file.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EnchantmentConfigTest {
	private static final String FILE = "mc-infinity-enchanting.json";

	@BeforeAll
	static void noFileBeforeFirstUse() throws Exception {
		ConfigFiles.delete(FILE);
	}

	@Test
	@Order(1)
	void missingFileIsWrittenWithTheDefaults() throws Exception {
		// This is meant to be the first use of EnchantmentConfig in the JVM, so loading finds no
		// file and writes the defaults.
		assertEquals(1_000_000_000, EnchantmentConfig.enchantmentLevel());
		String text = ConfigFiles.read(FILE);
		assertTrue(text.contains("\"enchantmentLevel\": 1000000000") && text.contains("\"allowAnyEnchantmentOnAnyItem\": false"), text);
	}

	@Test
	void levelsClampOrFallBackAndMissingKeysTakeTheirDefaults() throws Exception {
		// 5,000,000,000 clamps to the maximum. The upper-case key and value still match.
		ConfigFiles.write(FILE, "{\"enchantmentLevel\": 5000000000, \"ADDITIVEENCHANTING\": FALSE}");
		EnchantmentConfig.reload();
		assertEquals(1_000_000_000, EnchantmentConfig.enchantmentLevel());
		assertFalse(EnchantmentConfig.additiveEnchanting());
		assertTrue(EnchantmentConfig.unbreakableAnvils());

		// "-5" does not match the digit pattern, so it yields the default. 0 matches and clamps to
		// 1.
		ConfigFiles.write(FILE, "{\"enchantmentLevel\": -5}");
		EnchantmentConfig.reload();
		assertEquals(1_000_000_000, EnchantmentConfig.enchantmentLevel());
		ConfigFiles.write(FILE, "{\"enchantmentLevel\": 0}");
		EnchantmentConfig.reload();
		assertEquals(1, EnchantmentConfig.enchantmentLevel());
	}

	@Test
	void updateRewritesTheWholeFile() throws Exception {
		ConfigFiles.write(FILE, "{\"somethingElse\": true}");
		EnchantmentConfig.update(12, false, false, true, false, false, false);
		String text = ConfigFiles.read(FILE);
		assertFalse(text.contains("somethingElse"), text);
		assertTrue(text.contains("\"enchantmentLevel\": 12") && text.contains("\"allowAnyEnchantmentOnAnyItem\": true"), text);
	}
}
