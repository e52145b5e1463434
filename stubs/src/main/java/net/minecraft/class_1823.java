// Stand-in for Minecraft 1.21.1 SnowballItem (the wind charge item is one too): using it throws one of its projectile.
package net.minecraft;

public class class_1823 extends class_1792 {
	private final class_1299<? extends class_1676> projectile;

	public class_1823(class_1793 settings, class_1299<? extends class_1676> projectile) {
		super(settings);
		this.projectile = projectile;
	}

	/** Throws the held stack's projectile from the user's aim and uses one item. */
	public class_1799 use(class_1937 world, class_1657 user) {
		class_1799 stack = user.method_6047();
		if (world instanceof class_3218) {
			class_1676 thrown = projectile.method_5883(world);
			if (thrown instanceof class_3857 item) item.method_16940(stack);
			thrown.method_7432(user);
			thrown.method_24919(user, user.pitch, user.yaw, 0.0F, 1.5F, 1.0F);
			world.method_8649(thrown);
		}
		// Taken even in creative mode, unlike vanilla.
		stack.method_7934(1);
		return stack;
	}
}
