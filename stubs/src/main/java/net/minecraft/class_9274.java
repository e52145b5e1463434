// Stand-in for Minecraft 1.21.1 AttributeModifierSlot: a group of equipment slots.
package net.minecraft;

import java.util.Set;

public enum class_9274 {
	ANY(Set.of(class_1304.values())),
	MAINHAND(Set.of(class_1304.MAINHAND)),
	OFFHAND(Set.of(class_1304.OFFHAND)),
	HAND(Set.of(class_1304.MAINHAND, class_1304.OFFHAND)),
	FEET(Set.of(class_1304.FEET)),
	LEGS(Set.of(class_1304.LEGS)),
	CHEST(Set.of(class_1304.CHEST)),
	HEAD(Set.of(class_1304.HEAD)),
	field_49224(Set.of(class_1304.FEET, class_1304.LEGS, class_1304.CHEST, class_1304.HEAD)),
	BODY(Set.of(class_1304.field_48824));

	private final Set<class_1304> slots;

	class_9274(Set<class_1304> slots) {
		this.slots = slots;
	}

	public boolean method_57286(class_1304 slot) {
		return slots.contains(slot);
	}
}
