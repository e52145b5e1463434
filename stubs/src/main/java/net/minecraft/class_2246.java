// Stand-in for Minecraft 1.21.1 Blocks: the blocks the mod and its tests use.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 AIR = new class_2248(null);
	public static final class_2248 STONE = new class_2248(class_3489.field_48313);
	public static final class_2248 DIRT = new class_2248(null);
	public static final class_2248 ANVIL = new class_2199();
	public static final class_2248 CHIPPED_ANVIL = new class_2199();
	public static final class_2248 DAMAGED_ANVIL = new class_2199();

	private class_2246() {
	}
}
