/*
 * Holds enchantment settings in static volatile fields, loaded when the class initializes from a
 * JSON-like file under config and rewritten by update. Loading scans the text with one regex per
 * key rather than parsing JSON, so each setting falls back to its default when its key is absent
 * or malformed, and the level is forced into 1 to MAX_ALLOWED_LEVEL. reload and update hold the
 * class lock while they change fields and write the file, while the getters read the volatile
 * fields without it.
 */
package com.sylatra.mcinfinity.config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EnchantmentConfig {
	public static final int DEFAULT_MAX_LEVEL = 1_000_000_000;
	public static final int MAX_ALLOWED_LEVEL = 1_000_000_000;

	private static final Path CONFIG_PATH = Path.of("config", "mc-infinity-enchanting.json");
	/**
	 * Only the first match of each pattern counts, and the level pattern accepts digits only, so a
	 * negative or quoted level falls back to the default.
	 */
	private static final Pattern LEVEL = Pattern.compile("\\\"enchantmentLevel\\\"\\s*:\\s*(\\d+)");
	private static final Pattern ADDITIVE = Pattern.compile("\\\"additiveEnchanting\\\"\\s*:\\s*(true|false)", Pattern.CASE_INSENSITIVE);
	private static final Pattern GENERATED = Pattern.compile("\\\"higherLevelGeneratedEnchantments\\\"\\s*:\\s*(true|false)", Pattern.CASE_INSENSITIVE);
	private static final Pattern ANY_ITEM = Pattern.compile("\\\"allowAnyEnchantmentOnAnyItem\\\"\\s*:\\s*(true|false)", Pattern.CASE_INSENSITIVE);
	private static final Pattern INCOMPATIBLE = Pattern.compile("\\\"allowIncompatibleEnchantments\\\"\\s*:\\s*(true|false)", Pattern.CASE_INSENSITIVE);
	private static final Pattern UNBREAKABLE_ANVILS = Pattern.compile("\\\"unbreakableAnvils\\\"\\s*:\\s*(true|false)", Pattern.CASE_INSENSITIVE);
	private static final Pattern EXPANDED_BEHAVIOR = Pattern.compile("\\\"expandedEnchantmentBehavior\\\"\\s*:\\s*(true|false)", Pattern.CASE_INSENSITIVE);

	/**
	 * These are the defaults used when the file is missing; reload overwrites them from the file.
	 */
	private static volatile int enchantmentLevel = DEFAULT_MAX_LEVEL;
	private static volatile boolean additiveEnchanting = true;
	private static volatile boolean higherLevelGeneratedEnchantments = true;
	private static volatile boolean allowAnyEnchantmentOnAnyItem = false;
	private static volatile boolean allowIncompatibleEnchantments = true;
	private static volatile boolean unbreakableAnvils = true;
	private static volatile boolean expandedEnchantmentBehavior = true;

	static {
		reload();
	}

	private EnchantmentConfig() {
	}

	public static int enchantmentLevel() {
		return enchantmentLevel;
	}

	public static boolean additiveEnchanting() {
		return additiveEnchanting;
	}

	public static boolean higherLevelGeneratedEnchantments() {
		return higherLevelGeneratedEnchantments;
	}

	public static boolean allowAnyEnchantmentOnAnyItem() {
		return allowAnyEnchantmentOnAnyItem;
	}

	public static boolean allowIncompatibleEnchantments() {
		return allowIncompatibleEnchantments;
	}

	public static boolean unbreakableAnvils() {
		return unbreakableAnvils;
	}

	public static boolean expandedEnchantmentBehavior() {
		return expandedEnchantmentBehavior;
	}

	public static synchronized void reload() {
		// A missing file is created from the current in-memory values, which on first load are the
		// defaults.
		if (!Files.exists(CONFIG_PATH)) {
			save();
			return;
		}

		// If the read fails, every field keeps its previous value.
		try {
			String text = Files.readString(CONFIG_PATH, StandardCharsets.UTF_8);
			enchantmentLevel = readInt(LEVEL, text, DEFAULT_MAX_LEVEL);
			additiveEnchanting = readBoolean(ADDITIVE, text, true);
			higherLevelGeneratedEnchantments = readBoolean(GENERATED, text, true);
			allowAnyEnchantmentOnAnyItem = readBoolean(ANY_ITEM, text, false);
			allowIncompatibleEnchantments = readBoolean(INCOMPATIBLE, text, true);
			unbreakableAnvils = readBoolean(UNBREAKABLE_ANVILS, text, true);
			expandedEnchantmentBehavior = readBoolean(EXPANDED_BEHAVIOR, text, true);
		} catch (IOException ignored) {
		}
	}

	/**
	 * Sets every setting, clamping the level, then writes all of them to the file; the file is
	 * rewritten even when nothing changed.
	 */
	public static synchronized void update(int level, boolean additiveEnchanting, boolean higherLevelGeneratedEnchantments,
										   boolean allowAnyEnchantmentOnAnyItem, boolean allowIncompatibleEnchantments,
										   boolean unbreakableAnvils, boolean expandedEnchantmentBehavior) {
		EnchantmentConfig.enchantmentLevel = clamp(level);
		EnchantmentConfig.additiveEnchanting = additiveEnchanting;
		EnchantmentConfig.higherLevelGeneratedEnchantments = higherLevelGeneratedEnchantments;
		EnchantmentConfig.allowAnyEnchantmentOnAnyItem = allowAnyEnchantmentOnAnyItem;
		EnchantmentConfig.allowIncompatibleEnchantments = allowIncompatibleEnchantments;
		EnchantmentConfig.unbreakableAnvils = unbreakableAnvils;
		EnchantmentConfig.expandedEnchantmentBehavior = expandedEnchantmentBehavior;
		save();
	}

	private static int readInt(Pattern pattern, String text, int defaultValue) {
		Matcher matcher = pattern.matcher(text);
		if (!matcher.find()) {
			return defaultValue;
		}

		try {
			// Parsing as long lets oversized numbers clamp instead of failing, so 5000000000
			// becomes 1000000000; digits beyond the long range throw and yield the default.
			return clamp(Long.parseLong(matcher.group(1)));
		} catch (NumberFormatException ignored) {
			return defaultValue;
		}
	}

	private static boolean readBoolean(Pattern pattern, String text, boolean defaultValue) {
		Matcher matcher = pattern.matcher(text);
		// Boolean.parseBoolean ignores case, matching the case-insensitive pattern, so TRUE reads
		// as true.
		return matcher.find() ? Boolean.parseBoolean(matcher.group(1)) : defaultValue;
	}

	private static int clamp(long value) {
		// Limits the level to 1 through 1,000,000,000, so 0 becomes 1; after clamping the value
		// fits an int, so the cast is exact.
		return (int)Math.max(1, Math.min(MAX_ALLOWED_LEVEL, value));
	}

	/**
	 * Writes every field in a fixed JSON layout; if creating the directory or writing fails, the
	 * error is ignored and the old file, or none, remains.
	 */
	private static void save() {
		try {
			Path parent = CONFIG_PATH.getParent();
			if (parent != null) {
				Files.createDirectories(parent);
			}

			String json = "{\n"
				+ "  \"enchantmentLevel\": " + enchantmentLevel + ",\n"
				+ "  \"additiveEnchanting\": " + additiveEnchanting + ",\n"
				+ "  \"higherLevelGeneratedEnchantments\": " + higherLevelGeneratedEnchantments + ",\n"
				+ "  \"allowAnyEnchantmentOnAnyItem\": " + allowAnyEnchantmentOnAnyItem + ",\n"
				+ "  \"allowIncompatibleEnchantments\": " + allowIncompatibleEnchantments + ",\n"
				+ "  \"unbreakableAnvils\": " + unbreakableAnvils + ",\n"
				+ "  \"expandedEnchantmentBehavior\": " + expandedEnchantmentBehavior + "\n"
				+ "}\n";
			Files.writeString(CONFIG_PATH, json, StandardCharsets.UTF_8);
		} catch (IOException ignored) {
		}
	}
}
