// Stand-in for Minecraft 1.21.1 ForgingScreenHandler: two input slots and an output slot, updated when an input changes.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
	protected final class_1715 input = new class_1715(2, 1) {
		@Override
		public void method_5431() {
			method_24928();
		}
	};
	protected final class_1731 output = new class_1731();
	protected final class_1657 player;

	protected class_4861(class_1657 player) {
		this.player = player;
		addSlot(new class_1735(input, 0, 27, 47));
		addSlot(new class_1735(input, 1, 76, 47));
		addSlot(new class_1735(output, 0, 134, 47));
	}

	public abstract void method_24928();

	@Override
	public class_1799 method_7601(class_1657 player, int slot) {
		// Shift-click moves nothing here, unlike the game.
		return class_1799.field_8037;
	}
}
