// Stand-in for Minecraft 1.21.1 MutableText: text with an optional colour.
package net.minecraft;

public final class class_5250 implements class_2561 {
	private final StringBuilder content;
	private class_124 formatting;

	class_5250(String content, class_124 formatting) {
		this.content = new StringBuilder(content);
		this.formatting = formatting;
	}

	/**
	 * Replaces any earlier formatting; Minecraft merges formattings into the style.
	 */
	public class_5250 method_27692(class_124 formatting) { this.formatting = formatting; return this; }
	public class_5250 method_27693(String text) { content.append(text); return this; }
	public class_124 getFormatting() { return formatting; }
	@Override public String getString() { return content.toString(); }
	@Override public class_5250 method_27661() { return new class_5250(content.toString(), formatting); }
	@Override public String toString() { return getString(); }
}
