// Stand-in for Minecraft 1.21.1 EntityAttribute.
package net.minecraft;

public class class_1320 {
	private final double fallback;

	protected class_1320(String translationKey, double fallback) {
		this.fallback = fallback;
	}

	public double getDefaultValue() { return fallback; }
	public double clamp(double value) { return value; }
}
