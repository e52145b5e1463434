// Stand-in for Minecraft 1.21.1 StatusEffects: the effects the stand-in knows, by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1294 {
	/**
	 * Only these three effects exist here, where the game registers many more.
	 */
	public static final Map<String, class_6880<class_1291>> BY_ID = new LinkedHashMap<>();
	public static final class_6880<class_1291> SPEED = register("speed", new class_1291("Speed"));
	public static final class_6880<class_1291> REGENERATION = register("regeneration", new class_8636("Regeneration"));
	public static final class_6880<class_1291> ABSORPTION = register("absorption", new class_1291("Absorption"));

	private class_1294() {
	}

	private static class_6880<class_1291> register(String id, class_1291 effect) {
		class_6880<class_1291> entry = class_6880.of(class_5321.of(class_2960.method_60656(id)), effect);
		BY_ID.put(id, entry);
		return entry;
	}
}
