// Stand-in for Minecraft 1.21.1 CraftingScreenHandler: a crafting table with a 3 x 3 grid.
package net.minecraft;

public class class_1714 extends class_1703 {
	public final class_1715 craftingInput = new class_1715(3, 3);
	public final class_1731 craftingResult = new class_1731();

	/**
	 * Only the result slot and the grid slots are added here. The game also adds slots for the
	 * player's 36 main inventory stacks.
	 */
	public class_1714(class_1661 inventory) {
		addSlot(new class_1734(inventory.field_7546, craftingInput, craftingResult, 0, 124, 35));
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) addSlot(new class_1735(craftingInput, j + i * 3, 30 + j * 18, 17 + i * 18));
		}
	}

	@Override
	public class_1799 method_7601(class_1657 player, int slot) {
		return slot == 0 ? quickMoveResult(player, slot) : class_1799.field_8037;
	}
}
