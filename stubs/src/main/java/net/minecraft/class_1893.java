// Stand-in for Minecraft 1.21.1 Enchantments: the keys of the vanilla enchantments the mod names.
package net.minecraft;

public final class class_1893 {
	public static final class_5321<class_1887> field_9118 = of("sharpness");
	public static final class_5321<class_1887> field_9123 = of("smite");
	public static final class_5321<class_1887> field_9112 = of("bane_of_arthropods");
	public static final class_5321<class_1887> field_9121 = of("knockback");
	public static final class_5321<class_1887> field_9124 = of("fire_aspect");
	public static final class_5321<class_1887> field_9110 = of("looting");
	public static final class_5321<class_1887> field_9115 = of("sweeping_edge");
	public static final class_5321<class_1887> field_50159 = of("density");
	public static final class_5321<class_1887> field_9131 = of("efficiency");
	public static final class_5321<class_1887> field_9130 = of("fortune");
	public static final class_5321<class_1887> field_9098 = of("quick_charge");
	public static final class_5321<class_1887> field_9108 = of("multishot");
	public static final class_5321<class_1887> field_9117 = of("channeling");
	public static final class_5321<class_1887> field_9097 = of("thorns");

	private class_1893() {
	}

	private static class_5321<class_1887> of(String path) {
		return class_5321.of(class_2960.method_60656(path));
	}
}
