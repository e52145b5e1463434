// Stand-in for Minecraft 1.21.1 ThrownItemEntity: a thrown projectile that carries its item.
package net.minecraft;

public class class_3857 extends class_1676 implements class_3856 {
	/**
	 * Starts empty here; the game starts with the projectile's default item.
	 */
	private class_1799 stack = class_1799.field_8037;

	public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
		super(type, world);
	}

	public void method_16940(class_1799 stack) { this.stack = stack.method_46651(1); }
	@Override public class_1799 method_7495() { return stack; }
}
