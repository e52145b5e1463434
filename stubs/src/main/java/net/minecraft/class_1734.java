// Stand-in for Minecraft 1.21.1 CraftingResultSlot: taking the result uses one of each ingredient and leaves their remainders.
package net.minecraft;

public class class_1734 extends class_1735 {
	private final class_8566 input;

	public class_1734(class_1657 player, class_8566 input, class_1263 result, int index, int x, int y) {
		super(result, index, x, y);
		this.input = input;
	}

	@Override
	public void method_7667(class_1657 player, class_1799 stack) {
		class_2371<class_1799> remainders = class_2371.method_10213(this.input.method_5439(), class_1799.field_8037);
		for (int i = 0; i < remainders.size(); i++) {
			class_1792 remainder = this.input.method_5438(i).method_7909().getRecipeRemainder();
			if (remainder != null) remainders.set(i, new class_1799(remainder));
		}
		for (int i = 0; i < remainders.size(); i++) {
			class_1799 ingredient = this.input.method_5438(i);
			class_1799 remainder = remainders.get(i);
			if (!ingredient.method_7960()) {
				this.input.method_5434(i, 1);
				ingredient = this.input.method_5438(i);
			}
			if (!remainder.method_7960()) {
				if (ingredient.method_7960()) {
					this.input.method_5447(i, remainder);
				} else {
					// The remainder only goes into the inventory, and it is lost if that fails.
					// The game first merges it into a matching ingredient stack, and drops it at
					// the player if the inventory is full.
					player.method_31548().method_7394(remainder);
				}
			}
		}
		super.method_7667(player, stack);
	}
}
