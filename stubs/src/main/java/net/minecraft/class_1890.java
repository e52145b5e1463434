// Stand-in for Minecraft 1.21.1 EnchantmentHelper.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public final class class_1890 {
	private class_1890() {
	}

	public static class_9304 method_57532(class_1799 stack) { return stack.getEnchantments(); }
	public static void method_57530(class_1799 stack, class_9304 enchantments) { stack.setEnchantments(enchantments); }

	public static boolean method_57529(class_1799 stack) {
		return stack.method_7909().method_7837() > 0;
	}

	/**
	 * Unlike Minecraft, where the weapon's enchantments can change the ammo used, the base count
	 * is returned unchanged.
	 */
	public static int method_60129(class_3218 world, class_1799 weapon, class_1799 ammo, int baseAmmoUse) {
		return baseAmmoUse;
	}

	/** Vanilla post-damage effects of the target's enchantments are not simulated. */
	public static void method_60107(class_3218 world, class_1297 target, class_1282 source) {
	}

	/** The enchanting table's cost of one of its three offers. */
	public static int method_8227(class_5819 random, int slotIndex, int bookshelfCount, class_1799 stack) {
		if (stack.method_7909().method_7837() <= 0) return 0;
		int base = random.method_43048(8) + 1 + (Math.min(bookshelfCount, 15) >> 1) + random.method_43048(Math.min(bookshelfCount, 15) + 1);
		return slotIndex == 0 ? Math.max(base / 3, 1) : slotIndex == 1 ? base * 2 / 3 + 1 : Math.max(base, Math.min(bookshelfCount, 15) * 2);
	}

	/** Each offered enchantment at the highest level whose power the enchanting level reaches. */
	public static List<class_1889> method_8229(int level, class_1799 stack, Stream<class_6880<class_1887>> possible) {
		List<class_1889> entries = new ArrayList<>();
		boolean book = stack.isOf(class_1802.BOOK);
		possible.filter(entry -> entry.comp_349().method_58444(stack) || book).forEach(entry -> {
			for (int j = entry.comp_349().method_8183(); j >= 1; j--) {
				if (level >= 1 + 10 * (j - 1)) {
					entries.add(new class_1889(entry, j));
					break;
				}
			}
		});
		return entries;
	}

	/** One random entry from the possible entries at a level raised by the item's enchantability. */
	public static List<class_1889> method_8230(class_5819 random, class_1799 stack, int level, Stream<class_6880<class_1887>> possible) {
		List<class_1889> result = new ArrayList<>();
		int enchantability = stack.method_7909().method_7837();
		if (enchantability <= 0) return result;
		level += 1 + random.method_43048(enchantability / 4 + 1) + random.method_43048(enchantability / 4 + 1);
		List<class_1889> entries = method_8229(level, stack, possible);
		if (!entries.isEmpty()) result.add(entries.get(random.method_43048(entries.size())));
		return result;
	}

	public static class_1799 method_60133(class_5819 random, class_1799 stack, int level, class_5455 registries, Optional<?> enchantments) {
		List<class_1889> entries = method_8230(random, stack, level, registries.enchantments.stream());
		if (stack.isOf(class_1802.BOOK)) stack = new class_1799(class_1802.ENCHANTED_BOOK, stack.method_7947());
		class_9304.class_9305 builder = new class_9304.class_9305(stack.getEnchantments());
		for (class_1889 entry : entries) builder.method_57547(entry.field_9093, entry.field_9094);
		stack.setEnchantments(builder.build());
		return stack;
	}
}
