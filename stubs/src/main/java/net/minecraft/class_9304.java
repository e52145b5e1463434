// Stand-in for Minecraft 1.21.1 ItemEnchantmentsComponent: enchantment levels in the order they were added.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public final class class_9304 implements class_9299 {
	public static final class_9304 DEFAULT = new class_9304(new LinkedHashMap<>());

	private final Map<class_6880<class_1887>, Integer> levels;

	private class_9304(Map<class_6880<class_1887>, Integer> levels) {
		this.levels = levels;
	}

	public Set<class_6880<class_1887>> method_57534() { return Collections.unmodifiableSet(levels.keySet()); }
	public int method_57536(class_6880<class_1887> enchantment) { return levels.getOrDefault(enchantment, 0); }
	public boolean method_57543() { return levels.isEmpty(); }

	@Override
	public void method_57409(class_1792.class_9635 context, Consumer<class_2561> tooltip, class_1836 type) {
		// Lists enchantments in insertion order with no hide flag; Minecraft orders them by its
		// tooltip-order tag and can hide them.
		for (Map.Entry<class_6880<class_1887>, Integer> entry : levels.entrySet()) {
			tooltip.accept(class_1887.method_8179(entry.getKey(), entry.getValue()));
		}
	}

	@Override public boolean equals(Object o) { return o instanceof class_9304 other && other.levels.equals(levels); }
	@Override public int hashCode() { return levels.hashCode(); }
	@Override public String toString() { return levels.toString(); }

	/** Builder. */
	public static final class class_9305 {
		private final Map<class_6880<class_1887>, Integer> levels;

		public class_9305(class_9304 from) {
			this.levels = new LinkedHashMap<>(from.levels);
		}

		/**
		 * Levels have no upper cap here; Minecraft clamps stored levels to 255.
		 */
		public void method_57547(class_6880<class_1887> enchantment, int level) {
			if (level <= 0) levels.remove(enchantment);
			else levels.put(enchantment, level);
		}

		public int getLevel(class_6880<class_1887> enchantment) { return levels.getOrDefault(enchantment, 0); }
		public Set<class_6880<class_1887>> getEnchantments() { return levels.keySet(); }
		public class_9304 build() { return new class_9304(new LinkedHashMap<>(levels)); }
	}
}
