// Stand-in for Minecraft 1.21.1 InGameHud: draws the health row, one heart per two points of max health, then absorbing hearts.
package net.minecraft;

public class class_329 {
	private final class_310 client;

	public class_329(class_310 client) {
		this.client = client;
	}

	public void render(class_332 context) {
		method_1760(context);
	}

	private void method_1760(class_332 context) {
		class_1657 player = client.field_1724;
		float health = player.method_6032();
		float absorption = player.method_6067();
		double maxHealth = player.method_45325(class_5134.MAX_HEALTH);
		int left = context.method_51421() / 2 - 91;
		int top = context.method_51443() - 39;
		int containers = (int) Math.ceil(maxHealth / 2.0);
		int absorbing = (int) Math.ceil(absorption / 2.0);
		for (int i = 0; i < containers + absorbing; i++) {
			int x = left + i % 10 * 8;
			int y = top - i / 10 * 10;
			context.method_52706(class_2960.method_60656("hud/heart/container"), x, y, 9, 9);
			if (i >= containers) {
				// Each absorbing heart is drawn full here, even for an odd last point of
				// absorption, where Minecraft draws a half absorbing heart.
				context.method_52706(class_2960.method_60656("hud/heart/absorbing_full"), x, y, 9, 9);
			} else if (i * 2 + 1 < health) {
				context.method_52706(class_2960.method_60656("hud/heart/full"), x, y, 9, 9);
			} else if (i * 2 + 1 == health) {
				context.method_52706(class_2960.method_60656("hud/heart/half"), x, y, 9, 9);
			}
		}
	}
}
