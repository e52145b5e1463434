// Stand-in for Minecraft 1.21.1 CraftingInventory: the crafting grid.
package net.minecraft;

public class class_1715 implements class_8566 {
	private final class_2371<class_1799> stacks;

	public class_1715(int width, int height) {
		this.stacks = class_2371.method_10213(width * height, class_1799.field_8037);
	}

	@Override public int method_5439() { return stacks.size(); }
	@Override public boolean method_5442() { return stacks.stream().allMatch(class_1799::method_7960); }
	@Override public class_1799 method_5438(int slot) { return stacks.get(slot); }
	/**
	 * Setting or taking a grid stack does not ask any screen handler to recompute the crafting
	 * result. The game does ask it to recompute.
	 */
	@Override public void method_5447(int slot, class_1799 stack) { stacks.set(slot, stack); }

	@Override
	public class_1799 method_5434(int slot, int amount) {
		class_1799 stack = stacks.get(slot);
		return stack.method_7960() || amount <= 0 ? class_1799.field_8037 : stack.split(amount);
	}
}
