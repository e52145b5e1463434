// Stand-in for Minecraft 1.21.1 TextFieldWidget: typed text that its filter and maximum length allow; backspace removes the last character.
package net.minecraft;

import java.util.function.Predicate;

public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private Predicate<String> textPredicate = text -> true;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	public void method_1880(int maxLength) { this.maxLength = maxLength; }
	public void method_1890(Predicate<String> predicate) { this.textPredicate = predicate; }
	public String method_1882() { return text; }

	public void method_1852(String text) {
		if (textPredicate.test(text)) this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	private void write(String newText) {
		if (newText.length() <= maxLength && textPredicate.test(newText)) this.text = newText;
	}

	@Override
	public boolean method_25400(char chr, int modifiers) {
		// Any character is appended and true is returned, even when the field is inactive;
		// Minecraft rejects invalid characters and ignores typing while inactive.
		write(text + chr);
		return true;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (keyCode == 259 && !text.isEmpty()) {
			write(text.substring(0, text.length() - 1));
			return true;
		}
		return false;
	}
}
