package com.sylatra.mcinfinity.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The one-flag configs: furnace fuel and regenerable absorption. */
class FlagConfigsTest {
	@BeforeAll
	static void noFilesBeforeFirstUse() throws Exception {
		ConfigFiles.delete("mc-infinity-fuel.json");
		ConfigFiles.delete("mc-infinity-absorption.json");
	}

	@Test
	void missingFilesAreWrittenOffAndSettingAFlagRewritesIt() throws Exception {
		// The first use of each class finds no file and writes it with the flag off.
		assertFalse(InfiniteFuelConfig.enabled());
		assertFalse(RegenerableAbsorptionConfig.enabled());
		// Compares the exact text, so a change to the written layout fails here.
		assertEquals("{\n  \"regenerableAbsorption\": false\n}\n", ConfigFiles.read("mc-infinity-absorption.json"));
		RegenerableAbsorptionConfig.setEnabled(true);
		InfiniteFuelConfig.setEnabled(true);
		assertEquals("{\n  \"regenerableAbsorption\": true\n}\n", ConfigFiles.read("mc-infinity-absorption.json"));
		assertEquals("{\n  \"infiniteFuel\": true\n}\n", ConfigFiles.read("mc-infinity-fuel.json"));
	}
}
