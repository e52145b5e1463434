// Stand-in for Minecraft 1.21.1 TridentItem: released after at least 10 ticks of charge, it is thrown.
package net.minecraft;

public class class_1835 extends class_1792 {
	public class_1835(class_1793 settings) {
		super(settings);
	}

	@Override
	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
		if (!(user instanceof class_1657 player)) return;
		int charge = class_1753.MAX_USE_TIME - remainingUseTicks;
		if (charge < 10) return;
		// No durability is lost, unlike vanilla.
		if (world instanceof class_3218) {
			class_1676 trident = class_1299.TRIDENT.method_5883(world);
			trident.method_7432(player);
			trident.method_24919(player, player.pitch, player.yaw, 0.0F, 2.5F, 1.0F);
			world.method_8649(trident);
		}
	}
}
