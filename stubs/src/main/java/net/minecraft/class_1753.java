// Stand-in for Minecraft 1.21.1 BowItem: releasing it shoots the player's projectile with a speed from the time it was drawn.
package net.minecraft;

public class class_1753 extends class_1792 {
	public static final int MAX_USE_TIME = 72000;

	public class_1753(class_1793 settings) {
		super(settings);
	}

	@Override
	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
		if (!(user instanceof class_1657 player)) return;
		class_1799 projectile = player.method_18808(stack);
		if (projectile.method_7960()) return;
		float pull = getPullProgress(MAX_USE_TIME - remainingUseTicks);
		if (pull < 0.1F) return;
		if (world instanceof class_3218 server) {
			int ammoUse = class_1890.method_60129(server, stack, projectile, 1);
			projectile.method_7934(ammoUse);
			// This always shoots a plain arrow and never damages the bow. The game creates the
			// projectile that the ammo item defines and damages the bow on each shot.
			class_1676 arrow = class_1299.ARROW.method_5883(world);
			arrow.method_7432(player);
			arrow.method_24919(player, player.pitch, player.yaw, 0.0F, pull * 3.0F, 1.0F);
			world.method_8649(arrow);
		}
	}

	public static float getPullProgress(int useTicks) {
		float f = useTicks / 20.0F;
		f = (f * f + f * 2.0F) / 3.0F;
		return Math.min(f, 1.0F);
	}
}
