// Stand-in for Minecraft 1.21.1 CraftingResultInventory: the one result stack.
package net.minecraft;

public class class_1731 extends class_1715 {
	public class_1731() {
		super(1, 1);
	}
}
