// Stand-in for Minecraft 1.21.1 ClickableWidget: a rectangle with a message that reacts to clicks inside it while visible and active.
package net.minecraft;

public abstract class class_339 implements class_364 {
	public int x;
	public int y;
	public final int width;
	public final int height;
	private class_2561 message;
	public boolean field_22763 = true;
	public boolean field_22764 = true;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public class_2561 getMessage() { return message; }
	public void method_25355(class_2561 message) { this.message = message; }

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		// Any button counts here; the game's widget reacts only to the left button.
		if (!field_22763 || !field_22764 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
		onClick(mouseX, mouseY);
		return true;
	}

	protected void onClick(double mouseX, double mouseY) {
	}
}
