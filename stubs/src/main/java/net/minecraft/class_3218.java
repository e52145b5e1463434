// Stand-in for Minecraft 1.21.1 ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
	public class_3218(class_5455 registries) {
		super(false, registries);
	}
}
