// Stand-in for Minecraft 1.21.1 IntegratedServer: the single-player server with its world and its own copy of the player.
package net.minecraft;

public class class_1132 {
	public final class_3218 world = new class_3218(new class_5455());
	public final class_3222 player = new class_3222(world);
}
