// Stand-in for Minecraft 1.21.1 EnchantRandomlyLootFunction: one random enchantment, among those that suit the item, at a random level.
package net.minecraft;

import java.util.List;

public class class_109 extends class_120 {
	private final List<class_6880<class_1887>> options;

	public class_109(List<class_6880<class_1887>> options) {
		this.options = options;
	}

	@Override
	protected class_1799 method_522(class_1799 stack, class_47 context) {
		class_5819 random = context.method_294();
		boolean book = stack.isOf(class_1802.BOOK);
		List<class_6880<class_1887>> candidates = options.stream().filter(entry -> book || entry.comp_349().method_8192(stack)).toList();
		if (candidates.isEmpty()) return stack;
		return method_26266(stack, candidates.get(random.method_43048(candidates.size())), random);
	}

	private static class_1799 method_26266(class_1799 stack, class_6880<class_1887> enchantment, class_5819 random) {
		// The lowest level is always 1 here; the game draws from the enchantment's own minimum
		// level.
		int level = class_3532.method_15395(random, 1, enchantment.comp_349().method_8183());
		if (stack.isOf(class_1802.BOOK)) stack = new class_1799(class_1802.ENCHANTED_BOOK, stack.method_7947());
		class_9304.class_9305 builder = new class_9304.class_9305(stack.getEnchantments());
		builder.method_57547(enchantment, level);
		stack.setEnchantments(builder.build());
		return stack;
	}
}
