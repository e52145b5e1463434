// Stand-in for Minecraft 1.21.1 TooltipPositioner.
package net.minecraft;

public interface class_8000 {
	class_8000 HOVERED = new class_8000() {};
}
