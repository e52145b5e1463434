// Stand-in for Minecraft 1.21.1 TextRenderer: every character is 6 pixels wide.
package net.minecraft;

public class class_327 {
	public int method_1727(String text) {
		// The game measures each glyph instead.
		return text.length() * 6;
	}
}
