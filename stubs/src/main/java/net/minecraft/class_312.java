// Stand-in for Minecraft 1.21.1 Mouse: a wheel turn goes to the open screen unless a mod's allow-scroll listener consumes it.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;

public class class_312 {
	private final class_310 client;

	public class_312(class_310 client) {
		this.client = client;
	}

	public void scroll(double mouseX, double mouseY, double horizontal, double vertical) {
		class_437 screen = client.field_1755;
		// With no screen the scroll is dropped here; the game scrolls the hotbar.
		if (screen == null) return;
		if (ScreenMouseEvents.allowMouseScroll(screen).invoker().allowMouseScroll(screen, mouseX, mouseY, horizontal, vertical)) {
			screen.method_25401(mouseX, mouseY, horizontal, vertical);
		}
	}
}
