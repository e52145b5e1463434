// Stand-in for Minecraft 1.21.1 PlayerScreenHandler: 0 result, 1-4 crafting grid, 5-8 armour, 9-35 main, 36-44 hotbar, 45 off hand.
package net.minecraft;

public class class_1723 extends class_1703 {
	public final boolean field_7827;
	public final class_1715 craftingInput = new class_1715(2, 2);
	public final class_1731 craftingResult = new class_1731();

	public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
		this.field_7827 = onServer;
		addSlot(new class_1734(owner, craftingInput, craftingResult, 0, 154, 28));
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 2; j++) addSlot(new class_1735(craftingInput, j + i * 2, 98 + j * 18, 18 + i * 18));
		}
		for (int i = 0; i < 4; i++) addSlot(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) addSlot(new class_1735(inventory, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));
		}
		for (int i = 0; i < 9; i++) addSlot(new class_1735(inventory, i, 8 + i * 18, 142));
		addSlot(new class_1735(inventory, 40, 77, 62));
	}

	@Override
	public class_1799 method_7601(class_1657 player, int slot) {
		return slot == 0 ? quickMoveResult(player, slot) : class_1799.field_8037;
	}

	/** Closing drops the crafting result; the grid stays. */
	@Override
	public void method_7595(class_1657 player) {
		super.method_7595(player);
		// The 2 x 2 grid keeps its items here. The game returns those items to the player when the
		// screen closes on the server.
		craftingResult.method_5447(0, class_1799.field_8037);
	}
}
