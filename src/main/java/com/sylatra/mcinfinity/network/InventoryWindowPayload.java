/*
 * A network payload carrying one int, rowOffset, under the id mc_infinity:inventory_window. CODEC
 * reads and writes that single field with class_9135.field_48550 and builds instances through the
 * record's canonical constructor, and method_56479 returns the shared ID.
 */
package com.sylatra.mcinfinity.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record InventoryWindowPayload(int rowOffset) implements class_8710 {
	public static final class_8710.class_9154<InventoryWindowPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("mc_infinity", "inventory_window"));
	public static final class_9139<class_9129, InventoryWindowPayload> CODEC =
		class_9139.method_56434(class_9135.field_48550, InventoryWindowPayload::rowOffset, InventoryWindowPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
