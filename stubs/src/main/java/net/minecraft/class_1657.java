// Stand-in for Minecraft 1.21.1 PlayerEntity: a living entity with an inventory and its inventory screen handler.
package net.minecraft;

public class class_1657 extends class_1309 {
	public static final class_1299<class_1657> PLAYER = new class_1299<>("player", class_1657::new);

	public final class_1661 field_7514;
	public final class_1723 field_7498;
	public class_1703 field_7512;

	public class_1657(class_1299<? extends class_1657> type, class_1937 world) {
		super(type, world);
		this.field_7514 = new class_1661(this);
		this.field_7498 = new class_1723(this.field_7514, !world.field_9236, this);
		this.field_7512 = this.field_7498;
	}

	public class_1661 method_31548() { return field_7514; }

	@Override public class_1799 method_6047() { return field_7514.getMainHandStack(); }

	/** The first arrow in the inventory for a bow or crossbow. */
	@Override
	public class_1799 method_18808(class_1799 stack) {
		if (!(stack.method_7909() instanceof class_1753) && !(stack.method_7909() instanceof class_1764)) return class_1799.field_8037;
		// Unlike Minecraft, held ammo is not checked first, and a creative player without ammo
		// gets nothing instead of an arrow.
		for (int slot = 0; slot < field_7514.method_5439(); slot++) {
			class_1799 candidate = field_7514.method_5438(slot);
			if (candidate.isOf(class_1802.field_8107)) return candidate;
		}
		return class_1799.field_8037;
	}

	/** The held tool's speed, raised by the mining-efficiency attribute when the tool is the right one. */
	public float method_7351(class_2680 state) {
		float speed = state.method_26204().getToolSpeed(method_6047());
		if (speed > 1.0F) speed += (float) this.method_45325(class_5134.MINING_EFFICIENCY);
		return speed;
	}

	public boolean method_7317() {
		return method_6032() > 0.0F && method_6032() < method_6063();
	}
}
