// Stand-in for Minecraft 1.21.1 Items: the items the mod and its tests use, registered by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1802 {
	private static final Map<String, class_1792> BY_ID = new HashMap<>();

	public static final class_1792 AIR = register("air", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8107 = register("arrow", new class_1792(new class_1792.class_1793()));
	public static final class_1792 STICK = register("stick", new class_1792(new class_1792.class_1793()));
	public static final class_1792 DIAMOND = register("diamond", new class_1792(new class_1792.class_1793()));
	public static final class_1792 IRON_INGOT = register("iron_ingot", new class_1792(new class_1792.class_1793()));
	public static final class_1792 BLAZE_POWDER = register("blaze_powder", new class_1792(new class_1792.class_1793()));
	public static final class_1792 GLASS_BOTTLE = register("glass_bottle", new class_1792(new class_1792.class_1793()));
	public static final class_1792 BUCKET = register("bucket", new class_1792(new class_1792.class_1793().maxCount(16)));
	public static final class_1792 MILK_BUCKET = register("milk_bucket", new class_1792(new class_1792.class_1793().maxCount(1).recipeRemainder(BUCKET)));
	public static final class_1792 BOOK = register("book", new class_1751(new class_1792.class_1793().enchantability(1)));
	public static final class_1792 ENCHANTED_BOOK = register("enchanted_book", new class_1792(new class_1792.class_1793().maxCount(1)));
	public static final class_1792 DIAMOND_SWORD = register("diamond_sword", new class_1792(new class_1792.class_1793().maxDamage(1561).enchantability(10)
		.tags(class_3489.field_48308, class_3489.field_48309, class_3489.field_48311)));
	public static final class_1792 DIAMOND_PICKAXE = register("diamond_pickaxe", new class_1792(new class_1792.class_1793().maxDamage(1561).enchantability(10)
		.tags(class_3489.field_48313)));
	public static final class_1792 DIAMOND_CHESTPLATE = register("diamond_chestplate", new class_1792(new class_1792.class_1793().maxDamage(528).enchantability(10)
		.tags(class_3489.field_48305, class_3489.ARMOR_ENCHANTABLE)));
	public static final class_1792 BOW = register("bow", new class_1753(new class_1792.class_1793().maxDamage(384).enchantability(1).tags(class_3489.BOW_ENCHANTABLE)));
	public static final class_1792 CROSSBOW = register("crossbow", new class_1764(new class_1792.class_1793().maxDamage(465).enchantability(1).tags(class_3489.CROSSBOW_ENCHANTABLE)));
	public static final class_1792 TRIDENT = register("trident", new class_1835(new class_1792.class_1793().maxDamage(250).enchantability(1).tags(class_3489.TRIDENT_ENCHANTABLE)));
	public static final class_1792 POTION = register("potion", new class_1792(new class_1792.class_1793().maxCount(1)));
	/**
	 * Minecraft has no awkward potion item: there the awkward potion is an ordinary potion item
	 * with its potion contents set, while here it is an item of its own.
	 */
	public static final class_1792 AWKWARD_POTION = register("awkward_potion", new class_1792(new class_1792.class_1793().maxCount(1)));
	public static final class_1792 NETHER_WART = register("nether_wart", new class_1792(new class_1792.class_1793()));
	public static final class_1792 DRAGON_BREATH = register("dragon_breath", new class_1792(new class_1792.class_1793().recipeRemainder(GLASS_BOTTLE)));
	public static final class_1792 DIRT = register("dirt", new class_1747(class_2246.DIRT, new class_1792.class_1793()));
	public static final class_1792 STONE = register("stone", new class_1747(class_2246.STONE, new class_1792.class_1793()));
	/**
	 * Cobblestone is a plain item with no block here, unlike Minecraft, where it is a block item
	 * that places cobblestone.
	 */
	public static final class_1792 COBBLESTONE = register("cobblestone", new class_1792(new class_1792.class_1793()));
	public static final class_1792 ANVIL = register("anvil", new class_1747(class_2246.ANVIL, new class_1792.class_1793()));
	public static final class_1792 APPLE = register("apple", new class_1792(new class_1792.class_1793().food(null)));
	public static final class_1792 GOLDEN_APPLE = register("golden_apple", new class_1792(new class_1792.class_1793().food(class_1294.REGENERATION)));
	public static final class_1792 SNOWBALL = register("snowball", new class_1823(new class_1792.class_1793().maxCount(16), class_1299.SNOWBALL));
	public static final class_1792 WIND_CHARGE = register("wind_charge", new class_1823(new class_1792.class_1793(), class_1299.WIND_CHARGE));

	private class_1802() {
	}

	public static <T extends class_1792> T register(String id, T item) {
		item.id = class_2960.method_60656(id);
		BY_ID.put(item.id.toString(), item);
		return item;
	}

	/**
	 * Keys are full ids such as "minecraft:stick". An unknown id gives null here, while
	 * Minecraft's item registry gives air.
	 */
	public static class_1792 byId(String id) {
		return BY_ID.get(id);
	}
}
