package com.sylatra.mcinfinity;

import net.fabricmc.loader.impl.Launch;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_437;

/** Starts the mod in the stand-in host once per test JVM, and drives screens as a player would. */
public final class StandInGame {
	private static boolean started;

	private StandInGame() {
	}

	/** Runs the entrypoints as the loader does, then opens a 480 x 270 client. */
	public static class_310 start() throws Exception {
		// Later calls skip the launch and only build a fresh client.
		if (!started) {
			Launch.main(new String[0]);
			started = true;
		}
		return new class_310(480, 270);
	}

	public static class_339 widget(class_437 screen, String label) {
		for (class_364 child : screen.children) {
			// Labels carry their state, as in "Additive Enchanting: ON", so the match is exact and
			// the first such widget wins.
			if (child instanceof class_339 widget && widget.getMessage().getString().equals(label)) return widget;
		}
		throw new AssertionError("No widget labelled " + label + " on " + screen.getTitle().getString());
	}

	public static void click(class_437 screen, class_339 widget) {
		// Clicks one pixel inside the widget's top-left corner with button 0.
		screen.method_25402(widget.x + 1, widget.y + 1, 0);
	}

	public static void press(class_437 screen, String label) {
		click(screen, widget(screen, label));
	}
}
