// Stand-in for Minecraft 1.21.1 AnvilScreenHandler: merges the right item's enchantments into the left one for a level cost.
package net.minecraft;

public class class_1706 extends class_4861 {
	public int levelCost;
	public String newItemName;

	public class_1706(class_1657 player) {
		super(player);
	}

	@Override
	public void method_24928() {
		class_1799 left = this.input.method_5438(0);
		this.levelCost = 1;
		int cost = 0;
		// baseCost stays zero here, and no damage is repaired. The game starts from the two items'
		// prior-work repair costs, can restore durability, and stores a new repair cost on the
		// result.
		long baseCost = 0L;
		int renameCost = 0;
		if (left.method_7960() || !class_1890.method_57529(left)) {
			this.output.method_5447(0, class_1799.field_8037);
			this.levelCost = 0;
			return;
		}
		class_1799 result = left.method_7972();
		class_1799 right = this.input.method_5438(1);
		class_9304.class_9305 builder = new class_9304.class_9305(class_1890.method_57532(result));
		if (!right.method_7960()) {
			boolean book = right.isOf(class_1802.ENCHANTED_BOOK);
			class_9304 rightEnchantments = class_1890.method_57532(right);
			boolean accepted = false;
			boolean rejected = false;
			for (class_6880<class_1887> enchantment : rightEnchantments.method_57534()) {
				int current = builder.getLevel(enchantment);
				int level = rightEnchantments.method_57536(enchantment);
				level = current == level ? level + 1 : Math.max(level, current);
				class_1887 value = enchantment.comp_349();
				boolean acceptable = value.method_8192(left) || left.isOf(class_1802.ENCHANTED_BOOK);
				for (class_6880<class_1887> other : builder.getEnchantments()) {
					if (!other.equals(enchantment) && !class_1887.method_60033(enchantment, other)) {
						acceptable = false;
						cost++;
					}
				}
				if (!acceptable) {
					rejected = true;
				} else {
					accepted = true;
					if (level > value.method_8183()) level = value.method_8183();
					builder.method_57547(enchantment, level);
					int anvilCost = value.method_58446();
					if (book) anvilCost = Math.max(1, anvilCost / 2);
					cost += anvilCost * level;
					if (left.method_7947() > 1) cost = 40;
				}
			}
			if (rejected && !accepted) {
				this.output.method_5447(0, class_1799.field_8037);
				this.levelCost = 0;
				return;
			}
		}
		if (newItemName != null && !newItemName.isBlank()) {
			renameCost = 1;
			cost += renameCost;
		}
		this.levelCost = (int) class_3532.method_53062(baseCost + cost, 0L, 2147483647L);
		if (cost <= 0) result = class_1799.field_8037;
		if (renameCost == cost && renameCost > 0 && this.levelCost >= 40) this.levelCost = 39;
		// This empties the result even for creative-mode players. The game lets creative players
		// take results costing 40 levels or more.
		if (this.levelCost >= 40) result = class_1799.field_8037;
		if (!result.method_7960()) class_1890.method_57530(result, builder.build());
		this.output.method_5447(0, result);
	}
}
