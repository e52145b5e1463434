// Stand-in for Fabric API's per-screen mouse events: asked by the stand-in mouse before a screen scrolls.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

public final class ScreenMouseEvents {
	private static final Map<class_437, Event<AllowMouseScroll>> ALLOW_SCROLL = new WeakHashMap<>();

	private ScreenMouseEvents() {
	}

	public static Event<AllowMouseScroll> allowMouseScroll(class_437 screen) {
		return ALLOW_SCROLL.computeIfAbsent(screen, ignored -> new Event<>(listeners -> (s, x, y, h, v) -> {
			for (AllowMouseScroll listener : listeners) {
				if (!listener.allowMouseScroll(s, x, y, h, v)) return false;
			}
			return true;
		}));
	}

	/** A screen's events start empty each time it is initialised, as Fabric API does. */
	public static void reset(class_437 screen) {
		ALLOW_SCROLL.remove(screen);
	}

	@FunctionalInterface
	public interface AllowMouseScroll {
		boolean allowMouseScroll(class_437 screen, double mouseX, double mouseY, double horizontalAmount, double verticalAmount);
	}
}
