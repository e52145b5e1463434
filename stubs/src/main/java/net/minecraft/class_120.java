// Stand-in for Minecraft 1.21.1 ConditionalLootFunction.
package net.minecraft;

public abstract class class_120 {
	public class_1799 apply(class_1799 stack, class_47 context) {
		// No loot conditions are checked here, unlike the game.
		return method_522(stack, context);
	}

	protected abstract class_1799 method_522(class_1799 stack, class_47 context);
}
