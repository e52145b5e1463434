// Stand-in for Minecraft 1.21.1 PlayerInventory: 36 main slots (0-8 the hotbar), armour at 36-39 and the off hand at 40, read and written through combinedInventory.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
	public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
	public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
	public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
	private final List<class_2371<class_1799>> field_7543;
	public int field_7545;
	public final class_1657 field_7546;

	public class_1661(class_1657 player) {
		this.field_7546 = player;
		this.field_7543 = List.of(this.field_7547, this.field_7548, this.field_7544);
	}

	public class_1799 getMainHandStack() {
		return method_7380(field_7545) ? field_7547.get(field_7545) : class_1799.field_8037;
	}

	public static boolean method_7380(int slot) {
		return slot >= 0 && slot < 9;
	}

	public int method_7376() {
		for (int i = 0; i < field_7547.size(); i++) {
			if (field_7547.get(i).method_7960()) return i;
		}
		return -1;
	}

	public int method_7395(class_1799 stack) {
		for (int i = 0; i < field_7547.size(); i++) {
			if (!field_7547.get(i).method_7960() && class_1799.method_31577(stack, field_7547.get(i))) return i;
		}
		return -1;
	}

	/**
	 * Tries only the empty-slot pass over the hotbar, starting at the selected slot, and falls
	 * back to the selected slot. The game adds a second pass between those two steps that picks
	 * the first hotbar slot whose stack has no enchantments.
	 */
	public int method_7386() {
		for (int i = 0; i < 9; i++) {
			int slot = (field_7545 + i) % 9;
			if (field_7547.get(slot).method_7960()) return slot;
		}
		return field_7545;
	}

	public void method_7365(int slot) {
		field_7545 = method_7386();
		class_1799 held = field_7547.get(field_7545);
		field_7547.set(field_7545, field_7547.get(slot));
		field_7547.set(slot, held);
	}

	public void method_7374(class_1799 stack) {
		int slot = method_7395(stack);
		if (method_7380(slot)) {
			field_7545 = slot;
		} else if (slot == -1) {
			field_7545 = method_7386();
			if (!field_7547.get(field_7545).method_7960()) {
				int empty = method_7376();
				if (empty != -1) field_7547.set(empty, field_7547.get(field_7545));
			}
			field_7547.set(field_7545, stack);
		} else {
			method_7365(slot);
		}
	}

	private boolean canStackAddMore(class_1799 existing, class_1799 stack) {
		return !existing.method_7960() && class_1799.method_31577(existing, stack) && existing.method_7946() && existing.method_7947() < method_58350(existing);
	}

	public int method_7390(class_1799 stack) {
		if (canStackAddMore(method_5438(field_7545), stack)) return field_7545;
		if (canStackAddMore(method_5438(40), stack)) return 40;
		for (int i = 0; i < field_7547.size(); i++) {
			if (canStackAddMore(field_7547.get(i), stack)) return i;
		}
		return -1;
	}

	private int addStack(class_1799 stack) {
		int slot = method_7390(stack);
		if (slot == -1) slot = method_7376();
		return slot == -1 ? stack.method_7947() : method_7385(slot, stack);
	}

	private int method_7385(int slot, class_1799 stack) {
		int count = stack.method_7947();
		class_1799 existing = method_5438(slot);
		if (existing.method_7960()) {
			existing = stack.method_46651(0);
			method_5447(slot, existing);
		}
		int moved = Math.min(count, method_58350(existing) - existing.method_7947());
		if (moved <= 0) return count;
		existing.method_7933(moved);
		existing.method_7912(5);
		return count - moved;
	}

	/** Picking up: damaged stacks go to an empty slot whole; others fill matching stacks, then empty slots. */
	public boolean method_7367(int slot, class_1799 stack) {
		if (stack.method_7960()) return false;
		if (stack.method_7986()) {
			if (slot == -1) slot = method_7376();
			// When no slot can take the stack, this returns false, and the fill loop below behaves
			// the same way. In the game, a creative-mode player's stack is emptied and true is
			// returned instead.
			if (slot < 0) return false;
			field_7547.set(slot, stack.method_51164());
			field_7547.get(slot).method_7912(5);
			return true;
		}
		int before;
		do {
			before = stack.method_7947();
			stack.method_7939(slot == -1 ? addStack(stack) : method_7385(slot, stack));
		} while (!stack.method_7960() && stack.method_7947() < before);
		return stack.method_7947() < before;
	}

	public boolean method_7394(class_1799 stack) {
		return method_7367(-1, stack);
	}

	@Override public int method_5439() { return field_7547.size() + field_7548.size() + field_7544.size(); }

	@Override
	public boolean method_5442() {
		for (class_1799 stack : field_7547) if (!stack.method_7960()) return false;
		for (class_1799 stack : field_7548) if (!stack.method_7960()) return false;
		for (class_1799 stack : field_7544) if (!stack.method_7960()) return false;
		return true;
	}

	private class_2371<class_1799> listFor(int[] slot) {
		for (class_2371<class_1799> list : field_7543) {
			if (slot[0] < list.size()) return list;
			slot[0] -= list.size();
		}
		return null;
	}

	@Override
	public class_1799 method_5438(int slot) {
		int[] index = {slot};
		class_2371<class_1799> list = slot < 0 ? null : listFor(index);
		return list == null ? class_1799.field_8037 : list.get(index[0]);
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		int[] index = {slot};
		class_2371<class_1799> list = slot < 0 ? null : listFor(index);
		if (list != null) list.set(index[0], stack);
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		int[] index = {slot};
		class_2371<class_1799> list = slot < 0 ? null : listFor(index);
		return list == null || list.get(index[0]).method_7960() ? class_1799.field_8037 : list.get(index[0]).split(amount);
	}

	public class_2499 method_7384(class_2499 list) {
		writeList(list, field_7547, 0);
		writeList(list, field_7548, 100);
		writeList(list, field_7544, 150);
		return list;
	}

	private void writeList(class_2499 list, class_2371<class_1799> stacks, int firstSlot) {
		for (int i = 0; i < stacks.size(); i++) {
			if (!stacks.get(i).method_7960()) {
				class_2487 compound = new class_2487();
				compound.method_10567("Slot", (byte) (firstSlot + i));
				list.add(stacks.get(i).method_57376(field_7546.method_56673(), compound));
			}
		}
	}

	public void method_7397(class_2499 list) {
		field_7547.clear();
		field_7548.clear();
		field_7544.clear();
		for (int i = 0; i < list.size(); i++) {
			class_2487 compound = list.method_10602(i);
			int slot = compound.method_10571("Slot") & 255;
			class_1799 stack = class_1799.method_57360(field_7546.method_56673(), compound).orElse(class_1799.field_8037);
			if (slot < field_7547.size()) {
				field_7547.set(slot, stack);
			} else if (slot >= 100 && slot < 100 + field_7548.size()) {
				field_7548.set(slot - 100, stack);
			} else if (slot >= 150 && slot < 150 + field_7544.size()) {
				field_7544.set(slot - 150, stack);
			}
		}
	}

	public void method_7377(class_1661 other) {
		for (int i = 0; i < method_5439(); i++) method_5447(i, other.method_5438(i));
		field_7545 = other.field_7545;
	}
}
