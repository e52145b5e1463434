// Stand-in for Minecraft 1.21.1 EnchantWithLevelsLootFunction: enchants as an enchanting table at a fixed level.
package net.minecraft;

import java.util.Optional;

public class class_106 extends class_120 {
	private final int levels;

	public class_106(int levels) {
		this.levels = levels;
	}

	@Override
	protected class_1799 method_522(class_1799 stack, class_47 context) {
		// The level count is fixed; the game draws it from a number provider.
		return class_1890.method_60133(context.method_294(), stack, levels, context.method_299().getRegistryManager(), Optional.empty());
	}
}
