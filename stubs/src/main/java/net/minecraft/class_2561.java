// Stand-in for Minecraft 1.21.1 Text: a line of text.
package net.minecraft;

public interface class_2561 {
	String getString();
	class_5250 method_27661();

	static class_2561 method_30163(String text) { return new class_5250(text, null); }
}
