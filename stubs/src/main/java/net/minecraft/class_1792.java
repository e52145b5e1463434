// Stand-in for Minecraft 1.21.1 Item: a plain item with a stack size, durability, enchantability, tags, a crafting remainder and an optional food effect.
package net.minecraft;

import java.util.Set;

public class class_1792 implements class_1935 {
	private final class_1793 settings;
	class_2960 id = class_2960.method_60656("unregistered");

	public class_1792(class_1793 settings) {
		this.settings = settings;
	}

	public class_2960 getId() { return id; }
	public String getName() { return settings.name != null ? settings.name : id.method_12832(); }
	public int getMaxCount() { return settings.maxCount; }
	public int getMaxDamage() { return settings.maxDamage; }
	public int method_7837() { return settings.enchantability; }
	public Set<class_6862<class_1792>> getTags() { return settings.tags; }
	public class_1792 getRecipeRemainder() { return settings.recipeRemainder; }
	public boolean isFood() { return settings.foodEffect != null || settings.food; }
	@Override public class_1792 method_8389() { return this; }

	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
	}

	/** Eating applies the food's effect and uses one item. */
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		// Eating here restores no hunger and gives the set effect for 100 ticks at amplifier 0.
		// The game applies the food's own nutrition and its listed effects.
		if (isFood()) {
			if (settings.foodEffect != null) user.addStatusEffect(new class_1293(settings.foodEffect, 100, 0));
			stack.method_7934(1);
		}
		return stack;
	}

	@Override public String toString() { return id.toString(); }

	public static final class class_1793 {
		String name;
		int maxCount = 64;
		int maxDamage;
		int enchantability;
		Set<class_6862<class_1792>> tags = Set.of();
		class_1792 recipeRemainder;
		boolean food;
		class_6880<class_1291> foodEffect;

		public class_1793 name(String name) { this.name = name; return this; }
		public class_1793 maxCount(int maxCount) { this.maxCount = maxCount; return this; }
		public class_1793 maxDamage(int maxDamage) { this.maxDamage = maxDamage; this.maxCount = 1; return this; }
		public class_1793 enchantability(int enchantability) { this.enchantability = enchantability; return this; }
		@SafeVarargs public final class_1793 tags(class_6862<class_1792>... tags) { this.tags = Set.of(tags); return this; }
		public class_1793 recipeRemainder(class_1792 item) { this.recipeRemainder = item; return this; }
		public class_1793 food(class_6880<class_1291> effect) { this.food = true; this.foodEffect = effect; return this; }
	}

	/** TooltipContext. */
	public interface class_9635 {
		class_9635 DEFAULT = new class_9635() {};
	}
}
