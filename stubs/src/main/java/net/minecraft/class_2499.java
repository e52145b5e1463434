// Stand-in for Minecraft 1.21.1 NbtList: a list of NBT elements.
package net.minecraft;

import java.util.ArrayList;

/**
 * Unlike Minecraft's list, elements of different types can be mixed.
 */
public final class class_2499 extends ArrayList<class_2520> implements class_2520 {
	public class_2487 method_10602(int index) {
		return index >= 0 && index < size() && get(index) instanceof class_2487 c ? c : new class_2487();
	}

	@Override public class_2520 method_10707() {
		class_2499 copy = new class_2499();
		for (class_2520 element : this) copy.add(element.method_10707());
		return copy;
	}
}
