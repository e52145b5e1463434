// Stand-in for Minecraft 1.21.1 MathHelper.
package net.minecraft;

public final class class_3532 {
	private class_3532() {
	}

	public static int method_15395(class_5819 random, int min, int max) {
		return min >= max ? min : random.method_43048(max - min + 1) + min;
	}

	public static long method_53062(long value, long min, long max) { return value < min ? min : Math.min(value, max); }
	public static int method_15340(int value, int min, int max) { return value < min ? min : Math.min(value, max); }
	public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
}
