// Stand-in for Minecraft 1.21.1 EquipmentSlot.
package net.minecraft;

public enum class_1304 {
	MAINHAND,
	OFFHAND,
	FEET,
	LEGS,
	CHEST,
	HEAD,
	field_48824;
}
