// Stand-in for Minecraft 1.21.1 BeaconScreenHandler: choosing effects takes the payment from its payment slot.
package net.minecraft;

import java.util.Optional;

public class class_1704 extends class_1703 {
	private final class_1715 payment = new class_1715(1, 1);
	private final class_1705 paymentSlot = new class_1705(payment, 0, 136, 110);
	public Optional<class_6880<class_1291>> primary = Optional.empty();
	public Optional<class_6880<class_1291>> secondary = Optional.empty();

	public class_1704() {
		addSlot(paymentSlot);
	}

	public void method_17372(Optional<class_6880<class_1291>> primary, Optional<class_6880<class_1291>> secondary) {
		if (paymentSlot.hasStack()) {
			this.primary = primary;
			this.secondary = secondary;
			this.paymentSlot.method_7671(1);
		}
	}

	@Override
	public class_1799 method_7601(class_1657 player, int slot) {
		// Shift-clicking never moves anything here. The game moves stacks between the payment slot
		// and the player's inventory.
		return class_1799.field_8037;
	}

	/** PaymentSlot. */
	public static class class_1705 extends class_1735 {
		public class_1705(class_1263 inventory, int index, int x, int y) {
			super(inventory, index, x, y);
		}
	}
}
