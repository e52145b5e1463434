// Stand-in for Minecraft 1.21.1 ItemScatterer: drops a stack into the world.
package net.minecraft;

public final class class_1264 {
	private class_1264() {
	}

	public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
		// One exact drop; the game scatters the stack in random pieces.
		class_1542 drop = class_1299.ITEM.method_5883(world);
		drop.x = x;
		drop.y = y;
		drop.z = z;
		drop.setStack(stack.method_7972());
		world.method_8649(drop);
	}
}
