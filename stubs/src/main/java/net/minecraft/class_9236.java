// Stand-in for Minecraft 1.21.1 AbstractWindChargeEntity.
package net.minecraft;

public class class_9236 extends class_1676 {
	public class_9236(class_1299<? extends class_9236> type, class_1937 world) {
		super(type, world);
	}
}
