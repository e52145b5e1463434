// Stand-in for Minecraft 1.21.1 EntityAttributes: the attributes the stand-in entities read.
package net.minecraft;

/**
 * Only three of Minecraft's attributes exist here.
 */
public final class class_5134 {
	public static final class_6880<class_1320> MAX_HEALTH = register("max_health", new class_1329("attribute.name.generic.max_health", 20.0, 1.0, 1024.0));
	public static final class_6880<class_1320> MAX_ABSORPTION = register("max_absorption", new class_1329("attribute.name.generic.max_absorption", 0.0, 0.0, 2048.0));
	public static final class_6880<class_1320> MINING_EFFICIENCY = register("mining_efficiency", new class_1329("attribute.name.player.mining_efficiency", 0.0, 0.0, 1024.0));

	private class_5134() {
	}

	private static class_6880<class_1320> register(String id, class_1320 attribute) {
		return class_6880.of(class_5321.of(class_2960.method_60656(id)), attribute);
	}
}
