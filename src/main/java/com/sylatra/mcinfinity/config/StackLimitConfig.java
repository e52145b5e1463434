package com.sylatra.mcinfinity.config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Uses the same regex scheme as the other configs: each key's first match wins, a missing key
 * takes its default, and save() rewrites the whole file.
 */
public final class StackLimitConfig {
	public static final int DEFAULT_MAX_STACK_SIZE = 1_000_000_000;
	/**
	 * Also the upper bound of clamp(), so the default is the largest size accepted.
	 */
	public static final int MAX_ALLOWED_STACK_SIZE = 1_000_000_000;
	/**
	 * The vanilla count codec's maximum; the serialized limit never drops below it.
	 */
	private static final int VANILLA_MAX_STACK_SIZE = 99;

	private static final Path CONFIG_PATH = Path.of("config", "mc-infinity-stacking.json");
	private static final Pattern INVENTORY = pattern("infiniteInventory");
	private static final Pattern DURABILITY = pattern("infiniteDurability");
	private static final Pattern AMMO = pattern("infiniteAmmo");
	private static final Pattern CONSUMABLES = pattern("infiniteConsumables");
	private static final Pattern EFFECTS = pattern("infiniteEffects");
	private static final Pattern THROWABLES = pattern("infiniteThrowables");
	private static final Pattern PLACEABLES = pattern("infinitePlaceables");
	private static final Pattern CRAFTING = pattern("infiniteCraftingMaterials");
	private static final Pattern STACKING = pattern("universalStacking");
	/**
	 * Digits only: a negative value such as -5 does not match and yields the default.
	 */
	private static final Pattern MAX_STACK = Pattern.compile("\\\"maxStackSize\\\"\\s*:\\s*(\\d+)", Pattern.CASE_INSENSITIVE);

	/**
	 * Field initializers run in textual order before the static block below, so they cannot
	 * overwrite loaded values.
	 */
	private static volatile boolean infiniteInventory = true;
	private static volatile boolean infiniteDurability = true;
	private static volatile boolean infiniteAmmo = false;
	private static volatile boolean infiniteConsumables = false;
	private static volatile boolean infiniteEffects = false;
	private static volatile boolean infiniteThrowables = false;
	private static volatile boolean infinitePlaceables = false;
	private static volatile boolean infiniteCraftingMaterials = false;
	private static volatile boolean universalStacking = true;
	/**
	 * Each field is volatile, but update() writes them one by one, so a getter called during
	 * update() may see some new values and some old ones.
	 */
	private static volatile int maxStackSize = DEFAULT_MAX_STACK_SIZE;

	static {
		reload();
	}

	private StackLimitConfig() {
	}

	public static boolean infiniteInventory() { return infiniteInventory; }
	public static boolean infiniteDurability() { return infiniteDurability; }
	public static boolean infiniteAmmo() { return infiniteAmmo; }
	public static boolean infiniteConsumables() { return infiniteConsumables; }
	public static boolean infiniteEffects() { return infiniteEffects; }
	public static boolean infiniteThrowables() { return infiniteThrowables; }
	public static boolean infinitePlaceables() { return infinitePlaceables; }
	public static boolean infiniteCraftingMaterials() { return infiniteCraftingMaterials; }
	public static boolean universalStacking() { return universalStacking; }
	public static int maxStackSize() { return maxStackSize; }

	/**
	 * The count the item-stack count codec accepts: the configured stack size, never below 99.
	 */
	public static int serializationMaxStackSize() {
		// For example, a size of 1 gives 99 and a size of 5,000 gives 5,000.
		return Math.max(VANILLA_MAX_STACK_SIZE, maxStackSize);
	}

	/**
	 * The static initializer calls this first, so a missing file is then written with the field
	 * defaults. Every call re-reads all ten keys, so a key removed from the file goes back to its
	 * default rather than keeping its last value.
	 */
	public static synchronized void reload() {
		// Missing file: writes the current values and returns.
		if (!Files.exists(CONFIG_PATH)) {
			save();
			return;
		}

		// An IO error leaves every setting unchanged.
		try {
			String text = Files.readString(CONFIG_PATH, StandardCharsets.UTF_8);
			infiniteInventory = read(INVENTORY, text, true);
			infiniteDurability = read(DURABILITY, text, true);
			infiniteAmmo = read(AMMO, text, false);
			infiniteConsumables = read(CONSUMABLES, text, false);
			infiniteEffects = read(EFFECTS, text, false);
			infiniteThrowables = read(THROWABLES, text, false);
			infinitePlaceables = read(PLACEABLES, text, false);
			infiniteCraftingMaterials = read(CRAFTING, text, false);
			universalStacking = read(STACKING, text, true);
			// For example, 5000000000 clamps to 1,000,000,000 and 0 clamps to 1.
			maxStackSize = readInt(MAX_STACK, text, DEFAULT_MAX_STACK_SIZE);
		} catch (IOException ignored) {
		}
	}

	/**
	 * The stack size is clamped to 1..1,000,000,000, then the file is rewritten.
	 */
	public static synchronized void update(boolean infiniteInventory, boolean infiniteDurability, boolean infiniteAmmo,
		boolean infiniteConsumables, boolean infiniteEffects, boolean infiniteThrowables, boolean infinitePlaceables,
		boolean infiniteCraftingMaterials, boolean universalStacking, int maxStackSize) {
		StackLimitConfig.infiniteInventory = infiniteInventory;
		StackLimitConfig.infiniteDurability = infiniteDurability;
		StackLimitConfig.infiniteAmmo = infiniteAmmo;
		StackLimitConfig.infiniteConsumables = infiniteConsumables;
		StackLimitConfig.infiniteEffects = infiniteEffects;
		StackLimitConfig.infiniteThrowables = infiniteThrowables;
		StackLimitConfig.infinitePlaceables = infinitePlaceables;
		StackLimitConfig.infiniteCraftingMaterials = infiniteCraftingMaterials;
		StackLimitConfig.universalStacking = universalStacking;
		// The int widens to long here, so any int is accepted. 0 and negative values become 1.
		StackLimitConfig.maxStackSize = clamp(maxStackSize);
		save();
	}

	/**
	 * A value other than true or false, such as 1, does not match, so the key takes its default.
	 */
	private static Pattern pattern(String key) {
		return Pattern.compile("\\\"" + key + "\\\"\\s*:\\s*(true|false)", Pattern.CASE_INSENSITIVE);
	}

	private static boolean read(Pattern pattern, String text, boolean defaultValue) {
		Matcher matcher = pattern.matcher(text);
		return matcher.find() ? Boolean.parseBoolean(matcher.group(1)) : defaultValue;
	}

	private static int readInt(Pattern pattern, String text, int defaultValue) {
		Matcher matcher = pattern.matcher(text);
		if (!matcher.find()) {
			return defaultValue;
		}

		try {
			// Parsed as long so large values clamp rather than fail.
			return clamp(Long.parseLong(matcher.group(1)));
		} catch (NumberFormatException ignored) {
			// Reached only when there are more digits than a long holds. Such a value gets the
			// default, not the clamped maximum.
			return defaultValue;
		}
	}

	private static int clamp(long value) {
		// The result is always in 1..1,000,000,000, so the cast cannot overflow. Long.MAX_VALUE
		// gives 1,000,000,000 and Long.MIN_VALUE gives 1.
		return (int)Math.max(1, Math.min(MAX_ALLOWED_STACK_SIZE, value));
	}

	/**
	 * Always writes all ten keys, so the file holds a full set after any save. A failed write
	 * leaves the in-memory values as they are.
	 */
	private static void save() {
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			String json = "{\n"
				+ "  \"infiniteInventory\": " + infiniteInventory + ",\n"
				+ "  \"infiniteDurability\": " + infiniteDurability + ",\n"
				+ "  \"infiniteAmmo\": " + infiniteAmmo + ",\n"
				+ "  \"infiniteConsumables\": " + infiniteConsumables + ",\n"
				+ "  \"infiniteEffects\": " + infiniteEffects + ",\n"
				+ "  \"infiniteThrowables\": " + infiniteThrowables + ",\n"
				+ "  \"infinitePlaceables\": " + infinitePlaceables + ",\n"
				+ "  \"infiniteCraftingMaterials\": " + infiniteCraftingMaterials + ",\n"
				+ "  \"universalStacking\": " + universalStacking + ",\n"
				+ "  \"maxStackSize\": " + maxStackSize + "\n"
				+ "}\n";
			Files.writeString(CONFIG_PATH, json, StandardCharsets.UTF_8);
		} catch (IOException ignored) {
		}
	}
}
