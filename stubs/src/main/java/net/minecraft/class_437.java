// Stand-in for Minecraft 1.21.1 Screen: its widgets, the init that builds them, and clicks, keys and scrolling passed to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;

public abstract class class_437 implements class_364 {
	protected final class_2561 title;
	public final List<class_364> children = new ArrayList<>();
	protected class_310 field_22787;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	private class_364 focused;

	protected class_437(class_2561 title) {
		this.title = title;
	}

	public class_2561 getTitle() { return title; }

	public final void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = client.field_1772;
		this.field_22789 = width;
		this.field_22790 = height;
		this.children.clear();
		this.focused = null;
		ScreenMouseEvents.reset(this);
		method_25426();
		ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
	}

	protected void method_25426() {
	}

	protected <T extends class_364> T method_37063(T child) {
		children.add(child);
		return child;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		for (class_364 child : List.copyOf(children)) {
			if (child.method_25402(mouseX, mouseY, button)) {
				focused = child;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		// Every child is offered the scroll in order, not only the one under the cursor as in
		// Minecraft.
		for (class_364 child : List.copyOf(children)) {
			if (child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)) return true;
		}
		return false;
	}

	/** Escape closes the screen; other keys go to the focused widget. */
	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		// Escape always closes here; Minecraft first checks whether the screen should close on
		// Escape, and it also moves focus on Tab and the arrow keys.
		if (keyCode == 256) {
			method_25419();
			return true;
		}
		return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean method_25400(char chr, int modifiers) {
		return focused != null && focused.method_25400(chr, modifiers);
	}

	public static List<class_2561> method_25408(class_310 client, class_1799 stack) {
		return List.copyOf(stack.getTooltip(class_1792.class_9635.DEFAULT));
	}
}
