// Stand-in for Minecraft 1.21.1 ScreenHandler: the slots of an open container.
package net.minecraft;

public abstract class class_1703 {
	public final class_2371<class_1735> field_7761 = class_2371.method_10211();
	public int revision;

	protected class_1735 addSlot(class_1735 slot) {
		slot.field_7874 = field_7761.size();
		field_7761.add(slot);
		return slot;
	}

	public class_1735 method_7611(int index) { return field_7761.get(index); }

	/** Sends every slot to the client again; here it counts the syncs. */
	public void method_34252() {
		revision++;
	}

	public abstract class_1799 method_7601(class_1657 player, int slot);

	/**
	 * Empty here; Minecraft gives the cursor stack back to the player on close.
	 */
	public void method_7595(class_1657 player) {
	}

	/** Shift-clicking a result slot moves the crafted stack into the player's inventory. */
	protected class_1799 quickMoveResult(class_1657 player, int index) {
		class_1735 slot = method_7611(index);
		if (!slot.hasStack()) return class_1799.field_8037;
		class_1799 crafted = slot.method_7677().method_7972();
		if (!player.method_31548().method_7394(crafted.method_7972())) return class_1799.field_8037;
		slot.method_7667(player, crafted);
		return crafted;
	}
}
