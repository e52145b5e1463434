/*
 * Registers a client-to-server payload carrying a row offset and, on the server, applies it to the
 * player's open handler only when infinite inventory is on, the handler is a class_1723, the
 * offset lies within 0 to MC_INFINITY_MAX_ROW_OFFSET and it differs from the current offset by
 * exactly one. After the offset is set, method_34252 is called on the handler.
 */
package com.sylatra.mcinfinity;

import com.sylatra.mcinfinity.api.InfinityWindowHandler;
import com.sylatra.mcinfinity.config.StackLimitConfig;
import com.sylatra.mcinfinity.network.InventoryWindowPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1723;

public final class MCInfinity implements ModInitializer {
	@Override
	public void onInitialize() {
		PayloadTypeRegistry.playC2S().register(InventoryWindowPayload.ID, InventoryWindowPayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(InventoryWindowPayload.ID, (payload, context) -> {
			if (!StackLimitConfig.infiniteInventory()) {
				return;
			}

			if (!(context.player().field_7512 instanceof class_1723 screenHandler)) {
				return;
			}

			InfinityWindowHandler handler = (InfinityWindowHandler)screenHandler;
			int currentOffset = handler.mcInfinity$getRowOffset();
			int rowOffset = payload.rowOffset();
			// Out-of-range offsets are dropped before they are compared with the stored offset.
			if (rowOffset < 0 || rowOffset > InfinityWindowHandler.MC_INFINITY_MAX_ROW_OFFSET) {
				return;
			}

			// Clients may only scroll one row at a time
			long difference = Math.abs((long)rowOffset - currentOffset);
			if (difference > 1) {
				return;
			}

			if (rowOffset == currentOffset) {
				return;
			}

			handler.mcInfinity$setRowOffset(rowOffset);
			screenHandler.method_34252();
		});
	}
}
