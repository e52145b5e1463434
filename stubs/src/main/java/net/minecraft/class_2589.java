// Stand-in for Minecraft 1.21.1 BrewingStandBlockEntity: slots 0-2 bottles, 3 ingredient, 4 fuel; blaze powder refuels, brewing takes 400 ticks.
package net.minecraft;

public class class_2589 extends class_2586 {
	public final class_2371<class_1799> inventory = class_2371.method_10213(5, class_1799.field_8037);
	private int field_11885;
	public int brewTime;

	public class_2589(class_2338 pos) {
		super(pos);
	}

	public int getFuel() { return field_11885; }

	public static void method_31665(class_1937 world, class_2338 pos, class_2680 state, class_2589 blockEntity) {
		class_1799 fuel = blockEntity.inventory.get(4);
		if (blockEntity.field_11885 <= 0 && fuel.isOf(class_1802.BLAZE_POWDER)) {
			blockEntity.field_11885 = 20;
			fuel.method_7934(1);
		}
		boolean canCraft = canCraft(blockEntity.inventory);
		if (blockEntity.brewTime > 0) {
			blockEntity.brewTime--;
			if (blockEntity.brewTime == 0 && canCraft) {
				method_11029(world, pos, blockEntity.inventory);
			} else if (!canCraft) {
				blockEntity.brewTime = 0;
			}
		} else if (canCraft && blockEntity.field_11885 > 0) {
			blockEntity.field_11885--;
			blockEntity.brewTime = 400;
		}
	}

	private static boolean canCraft(class_2371<class_1799> slots) {
		// Unlike Minecraft, which checks its brewing recipes, any ingredient brews with any
		// potion, and every potion always becomes an awkward potion.
		if (slots.get(3).method_7960()) return false;
		for (int i = 0; i < 3; i++) if (slots.get(i).isOf(class_1802.POTION)) return true;
		return false;
	}

	/** Every water bottle becomes the brewed potion; one ingredient is used and its remainder dropped. */
	private static void method_11029(class_1937 world, class_2338 pos, class_2371<class_1799> slots) {
		class_1799 ingredient = slots.get(3);
		for (int i = 0; i < 3; i++) {
			if (slots.get(i).isOf(class_1802.POTION)) slots.set(i, new class_1799(class_1802.AWKWARD_POTION));
		}
		class_1792 remainder = ingredient.method_7909().getRecipeRemainder();
		ingredient.method_7934(1);
		if (remainder != null) {
			class_1799 remainderStack = new class_1799(remainder);
			if (ingredient.method_7960()) {
				slots.set(3, remainderStack);
			} else {
				class_1264.method_5449(world, pos.x(), pos.y(), pos.z(), remainderStack);
			}
		}
	}
}
