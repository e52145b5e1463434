/*
 * Stores ten resource-related flags in static volatile fields, loaded from a config file when the
 * class initializes and saved back on each update. Each key is found by a case-insensitive regex
 * built from its name, and a missing key takes its default, which is false for every flag except
 * villager stock. The eight-argument update passes the current villager stock and lapis values on
 * to the full update, which holds the class lock, sets all ten flags and rewrites the file.
 */
package com.sylatra.mcinfinity.config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InfiniteResourcesConfig {
	private static final Path CONFIG_PATH = Paths.get("config", "mc-infinity-resources.json");

	/**
	 * Key names go into the regex unescaped, so they must contain no regex metacharacters; these
	 * names are plain letters.
	 */
	private static final Pattern HUNGER = pattern("infiniteHunger");
	private static final Pattern AIR = pattern("infiniteAir");
	private static final Pattern EXPERIENCE = pattern("infiniteExperience");
	private static final Pattern BREWING_FUEL = pattern("infiniteBrewingFuel");
	private static final Pattern BREWING_INGREDIENTS = pattern("infiniteBrewingIngredients");
	private static final Pattern BEACON = pattern("infiniteBeaconPayments");
	private static final Pattern SMITHING = pattern("infiniteSmithingMaterials");
	private static final Pattern TRADING = pattern("infiniteTradingCurrency");
	private static final Pattern VILLAGER_STOCK = pattern("infiniteVillagerStock");
	private static final Pattern LAPIS = pattern("infiniteLapisUse");

	private static volatile boolean infiniteHunger = false;
	private static volatile boolean infiniteAir = false;
	private static volatile boolean infiniteExperience = false;
	private static volatile boolean infiniteBrewingFuel = false;
	private static volatile boolean infiniteBrewingIngredients = false;
	private static volatile boolean infiniteBeaconPayments = false;
	private static volatile boolean infiniteSmithingMaterials = false;
	private static volatile boolean infiniteTradingCurrency = false;
	/**
	 * Villager stock is the only flag that is on by default, both here and in reload.
	 */
	private static volatile boolean infiniteVillagerStock = true;
	private static volatile boolean infiniteLapisUse = false;

	static {
		reload();
	}

	private InfiniteResourcesConfig() {
	}

	public static boolean infiniteHunger() { return infiniteHunger; }
	public static boolean infiniteAir() { return infiniteAir; }
	public static boolean infiniteExperience() { return infiniteExperience; }
	public static boolean infiniteBrewingFuel() { return infiniteBrewingFuel; }
	public static boolean infiniteBrewingIngredients() { return infiniteBrewingIngredients; }
	public static boolean infiniteBeaconPayments() { return infiniteBeaconPayments; }
	public static boolean infiniteSmithingMaterials() { return infiniteSmithingMaterials; }
	public static boolean infiniteTradingCurrency() { return infiniteTradingCurrency; }
	public static boolean infiniteVillagerStock() { return infiniteVillagerStock; }
	public static boolean infiniteLapisUse() { return infiniteLapisUse; }

	public static synchronized void reload() {
		// With no file, the current values are written out; on first load these are the defaults.
		if (!Files.exists(CONFIG_PATH)) {
			save();
			return;
		}

		// Each key is read on its own, and if the read fails all flags stay unchanged.
		try {
			String text = Files.readString(CONFIG_PATH, StandardCharsets.UTF_8);
			infiniteHunger = read(HUNGER, text, false);
			infiniteAir = read(AIR, text, false);
			infiniteExperience = read(EXPERIENCE, text, false);
			infiniteBrewingFuel = read(BREWING_FUEL, text, false);
			infiniteBrewingIngredients = read(BREWING_INGREDIENTS, text, false);
			infiniteBeaconPayments = read(BEACON, text, false);
			infiniteSmithingMaterials = read(SMITHING, text, false);
			infiniteTradingCurrency = read(TRADING, text, false);
			// A file without this key turns villager stock on, unlike every other missing key.
			infiniteVillagerStock = read(VILLAGER_STOCK, text, true);
			infiniteLapisUse = read(LAPIS, text, false);
		} catch (IOException ignored) {
		}
	}

	/**
	 * Lets callers set the first eight flags without changing villager stock or lapis; those two
	 * are read while the class lock is held, and the nested synchronized call reenters the same
	 * lock.
	 */
	public static synchronized void update(boolean infiniteHunger, boolean infiniteAir, boolean infiniteExperience,
		boolean infiniteBrewingFuel, boolean infiniteBrewingIngredients, boolean infiniteBeaconPayments,
		boolean infiniteSmithingMaterials, boolean infiniteTradingCurrency) {
		update(infiniteHunger, infiniteAir, infiniteExperience, infiniteBrewingFuel, infiniteBrewingIngredients,
			infiniteBeaconPayments, infiniteSmithingMaterials, infiniteTradingCurrency, InfiniteResourcesConfig.infiniteVillagerStock, InfiniteResourcesConfig.infiniteLapisUse);
	}

	/**
	 * Sets all ten flags, then writes the whole file, even if no value changed.
	 */
	public static synchronized void update(boolean infiniteHunger, boolean infiniteAir, boolean infiniteExperience,
		boolean infiniteBrewingFuel, boolean infiniteBrewingIngredients, boolean infiniteBeaconPayments,
		boolean infiniteSmithingMaterials, boolean infiniteTradingCurrency, boolean infiniteVillagerStock,
		boolean infiniteLapisUse) {
		InfiniteResourcesConfig.infiniteHunger = infiniteHunger;
		InfiniteResourcesConfig.infiniteAir = infiniteAir;
		InfiniteResourcesConfig.infiniteExperience = infiniteExperience;
		InfiniteResourcesConfig.infiniteBrewingFuel = infiniteBrewingFuel;
		InfiniteResourcesConfig.infiniteBrewingIngredients = infiniteBrewingIngredients;
		InfiniteResourcesConfig.infiniteBeaconPayments = infiniteBeaconPayments;
		InfiniteResourcesConfig.infiniteSmithingMaterials = infiniteSmithingMaterials;
		InfiniteResourcesConfig.infiniteTradingCurrency = infiniteTradingCurrency;
		InfiniteResourcesConfig.infiniteVillagerStock = infiniteVillagerStock;
		InfiniteResourcesConfig.infiniteLapisUse = infiniteLapisUse;
		save();
	}

	private static Pattern pattern(String key) {
		return Pattern.compile("\\\"" + key + "\\\"\\s*:\\s*(true|false)", Pattern.CASE_INSENSITIVE);
	}

	/**
	 * Boolean.parseBoolean ignores case, matching the case-insensitive pattern, and the first
	 * match wins if a key appears more than once.
	 */
	private static boolean read(Pattern pattern, String text, boolean defaultValue) {
		Matcher matcher = pattern.matcher(text);
		return matcher.find() ? Boolean.parseBoolean(matcher.group(1)) : defaultValue;
	}

	private static void save() {
		try {
			// createDirectories succeeds when the directory already exists; write errors are
			// ignored, so memory and the file may differ until the next save.
			Files.createDirectories(CONFIG_PATH.getParent());
			String json = "{\n"
				+ "  \"infiniteHunger\": " + infiniteHunger + ",\n"
				+ "  \"infiniteAir\": " + infiniteAir + ",\n"
				+ "  \"infiniteExperience\": " + infiniteExperience + ",\n"
				+ "  \"infiniteBrewingFuel\": " + infiniteBrewingFuel + ",\n"
				+ "  \"infiniteBrewingIngredients\": " + infiniteBrewingIngredients + ",\n"
				+ "  \"infiniteBeaconPayments\": " + infiniteBeaconPayments + ",\n"
				+ "  \"infiniteSmithingMaterials\": " + infiniteSmithingMaterials + ",\n"
				+ "  \"infiniteTradingCurrency\": " + infiniteTradingCurrency + ",\n"
				+ "  \"infiniteVillagerStock\": " + infiniteVillagerStock + ",\n"
				+ "  \"infiniteLapisUse\": " + infiniteLapisUse + "\n"
				+ "}\n";
			Files.writeString(CONFIG_PATH, json, StandardCharsets.UTF_8);
		} catch (IOException ignored) {
		}
	}
}
