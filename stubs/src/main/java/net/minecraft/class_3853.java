// Stand-in for Minecraft 1.21.1 TradeOffers.
package net.minecraft;

import java.util.List;

public final class class_3853 {
	private class_3853() {
	}

	/** Factory. */
	public interface class_1652 {
		class_1914 method_7246(class_1297 entity, class_5819 random);
	}

	/** EnchantBookFactory: an enchanted book with one random enchantment at a random level. */
	public static class class_1648 implements class_1652 {
		private final List<class_6880<class_1887>> possibleEnchantments;

		public class_1648(List<class_6880<class_1887>> possibleEnchantments) {
			this.possibleEnchantments = possibleEnchantments;
		}

		@Override
		public class_1914 method_7246(class_1297 entity, class_5819 random) {
			class_6880<class_1887> enchantment = possibleEnchantments.get(random.method_43048(possibleEnchantments.size()));
			int level = class_3532.method_15395(random, 1, enchantment.comp_349().method_8183());
			class_1799 book = new class_1799(class_1802.ENCHANTED_BOOK);
			class_9304.class_9305 builder = new class_9304.class_9305(book.getEnchantments());
			builder.method_57547(enchantment, level);
			book.setEnchantments(builder.build());
			// No price doubling for enchantments in Minecraft's double-trade-price tag, which the
			// game applies before this cap of 64.
			int cost = Math.min(2 + random.method_43048(5 + level * 10) + 3 * level, 64);
			return new class_1914(new class_1799(class_1802.DIAMOND, cost), new class_1799(class_1802.BOOK), book);
		}
	}
}
