// Stand-in for Minecraft 1.21.1 Inventory.
package net.minecraft;

public interface class_1263 {
	int method_5439();
	boolean method_5442();
	class_1799 method_5438(int slot);
	class_1799 method_5434(int slot, int amount);
	void method_5447(int slot, class_1799 stack);

	/**
	 * Does nothing by default; in the game every inventory must implement it.
	 */
	default void method_5431() {
	}

	default int method_5444() {
		return 99;
	}

	default int method_58350(class_1799 stack) {
		return Math.min(method_5444(), stack.method_7914());
	}
}
