// Stand-in for Minecraft 1.21.1 Enchantment: a description, maximum level, anvil cost, supported and primary items and the enchantments it excludes.
package net.minecraft;

import java.util.Set;

public final class class_1887 {
	private static final String[] ROMAN = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

	private final class_2561 description;
	private final class_6862<class_1792> supportedItems;
	private final class_6862<class_1792> primaryItems;
	private final int maxLevel;
	private final int anvilCost;
	private final Set<class_5321<class_1887>> exclusiveSet;

	public class_1887(class_2561 description, class_6862<class_1792> supportedItems, class_6862<class_1792> primaryItems, int maxLevel, int anvilCost, Set<class_5321<class_1887>> exclusiveSet) {
		this.description = description;
		this.supportedItems = supportedItems;
		this.primaryItems = primaryItems;
		this.maxLevel = maxLevel;
		this.anvilCost = anvilCost;
		this.exclusiveSet = exclusiveSet;
	}

	public class_2561 comp_2686() { return description; }
	public int method_8183() { return maxLevel; }
	public int method_58446() { return anvilCost; }
	public boolean method_8192(class_1799 stack) { return stack.method_31573(supportedItems); }

	public boolean method_58444(class_1799 stack) {
		return method_8192(stack) && (primaryItems == null || stack.method_31573(primaryItems));
	}

	public static boolean method_60033(class_6880<class_1887> first, class_6880<class_1887> second) {
		return !first.equals(second)
			&& second.method_40230().map(key -> !first.comp_349().exclusiveSet.contains(key)).orElse(true)
			&& first.method_40230().map(key -> !second.comp_349().exclusiveSet.contains(key)).orElse(true);
	}

	/** The name with its level in Roman numerals, such as "Sharpness V"; a one-level enchantment shows no level. */
	public static class_2561 method_8179(class_6880<class_1887> entry, int level) {
		// Unlike Minecraft, the name gets no gray or red curse color, and the level is plain text
		// rather than a translated level key, so a level above ten prints as digits.
		class_5250 name = entry.comp_349().description.method_27661();
		if (level != 1 || entry.comp_349().maxLevel != 1) {
			name.method_27693(" " + (level >= 1 && level <= ROMAN.length ? ROMAN[level - 1] : Integer.toString(level)));
		}
		return name;
	}
}
