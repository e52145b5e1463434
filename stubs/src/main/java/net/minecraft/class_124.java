// Stand-in for Minecraft 1.21.1 Formatting: text colours.
package net.minecraft;

public enum class_124 {
	field_1060;
}
