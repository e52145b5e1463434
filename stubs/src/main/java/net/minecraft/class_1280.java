// Stand-in for Minecraft 1.21.1 DamageUtil.
package net.minecraft;

public final class class_1280 {
	private class_1280() {
	}

	/** Protection points up to 20 each take 4 % off the damage. */
	public static float method_5497(float damageDealt, float protection) {
		float points = class_3532.method_15363(protection, 0.0F, 20.0F);
		return damageDealt * (1.0F - points / 25.0F);
	}
}
