// Stand-in for Minecraft 1.21.1 ClampedEntityAttribute: an attribute whose value is kept between a minimum and a maximum.
package net.minecraft;

public class class_1329 extends class_1320 {
	private final double minValue;
	private final double maxValue;

	public class_1329(String translationKey, double fallback, double min, double max) {
		super(translationKey, fallback);
		// Minecraft throws when min exceeds max; this stub never checks.
		this.minValue = min;
		this.maxValue = max;
	}

	public double getMaxValue() { return maxValue; }
	@Override public double clamp(double value) { return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(maxValue, value)); }
}
