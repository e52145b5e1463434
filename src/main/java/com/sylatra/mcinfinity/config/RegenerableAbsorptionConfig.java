package com.sylatra.mcinfinity.config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One-flag config held in a file with a single key. The key is found by regex, not parsed as JSON,
 * and its first match wins.
 */
public final class RegenerableAbsorptionConfig {
	private static final Path CONFIG_PATH = Path.of("config", "mc-infinity-absorption.json");
	private static final Pattern ENABLED = Pattern.compile("\\\"regenerableAbsorption\\\"\\s*:\\s*(true|false)", Pattern.CASE_INSENSITIVE);
	/**
	 * Declared after CONFIG_PATH and ENABLED, which load() needs. A missing file is created with
	 * false. An unreadable file or a missing key also gives false.
	 */
	private static volatile boolean enabled = load();

	private RegenerableAbsorptionConfig() {
	}

	public static boolean enabled() {
		return enabled;
	}

	/**
	 * Synchronized so two writers cannot interleave their rewrites. The field is set before the
	 * save, so a failed write still changes the in-memory value.
	 */
	public static synchronized void setEnabled(boolean enabled) {
		RegenerableAbsorptionConfig.enabled = enabled;
		saveValue(enabled);
	}

	private static boolean load() {
		if (!Files.exists(CONFIG_PATH)) {
			saveValue(false);
			return false;
		}

		try {
			String text = Files.readString(CONFIG_PATH, StandardCharsets.UTF_8);
			Matcher matcher = ENABLED.matcher(text);
			// Key and value match case-insensitively, and parseBoolean ignores case, so "TRUE"
			// reads as true.
			return matcher.find() && Boolean.parseBoolean(matcher.group(1));
		} catch (IOException ignored) {
			return false;
		}
	}

	private static void saveValue(boolean value) {
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			// Rewrites the whole file, so any other key in it is dropped.
			Files.writeString(CONFIG_PATH, "{\n  \"regenerableAbsorption\": " + value + "\n}\n", StandardCharsets.UTF_8);
		} catch (IOException ignored) {
		}
	}
}
