/*
 * Hooks mouse scrolling on every handled screen of type class_490. While infinite inventory is on,
 * the server accepts the payload and the cursor is over the main grid, each scroll moves the
 * handler's row offset by one row locally and sends the new offset to the server, which checks the
 * same one-row step. Scrolls anywhere else pass through to the screen unchanged.
 */
package com.sylatra.mcinfinity;

import com.sylatra.mcinfinity.api.InfinityWindowHandler;
import com.sylatra.mcinfinity.config.StackLimitConfig;
import com.sylatra.mcinfinity.mixin.client.HandledScreenAccessor;
import com.sylatra.mcinfinity.network.InventoryWindowPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.class_490;

public final class MCInfinityClient implements ClientModInitializer {
	/**
	 * Grid bounds in pixels relative to the screen's left and top edges; the left and top bounds
	 * are inclusive, while the right and bottom bounds are exclusive.
	 */
	private static final int GRID_LEFT = 7;
	private static final int GRID_TOP = 83;
	private static final int GRID_RIGHT = 170;
	private static final int GRID_BOTTOM = 139;

	@Override
	public void onInitializeClient() {
		ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
			if (!(screen instanceof class_490 handledScreen)) {
				return;
			}

			// Returning true lets the scroll continue to the screen, and returning false consumes
			// it.
			ScreenMouseEvents.allowMouseScroll(screen).register((eventScreen, mouseX, mouseY, horizontalAmount, verticalAmount) -> {
				if (!StackLimitConfig.infiniteInventory()) {
					return true;
				}

				if (verticalAmount == 0 || !ClientPlayNetworking.canSend(InventoryWindowPayload.ID)) {
					return true;
				}

				HandledScreenAccessor accessor = (HandledScreenAccessor)handledScreen;
				int left = accessor.mcInfinity$getX();
				int top = accessor.mcInfinity$getY();
				// Only scroll while the cursor is over the main inventory grid
				if (mouseX < left + GRID_LEFT || mouseX >= left + GRID_RIGHT
					|| mouseY < top + GRID_TOP || mouseY >= top + GRID_BOTTOM) {
					return true;
				}

				InfinityWindowHandler handler = (InfinityWindowHandler)handledScreen.method_17577();
				int currentOffset = handler.mcInfinity$getRowOffset();
				// Scrolling down (negative amount) moves one row forward and scrolling up moves
				// one row back, clamped to the valid range; for example, at offset 0 a scroll up
				// gives max(0, -1) = 0, so nothing is sent.
				int newOffset = Math.max(0, Math.min(InfinityWindowHandler.MC_INFINITY_MAX_ROW_OFFSET,
					currentOffset + (verticalAmount < 0 ? 1 : -1)));

				if (newOffset != currentOffset) {
					handler.mcInfinity$setRowOffset(newOffset);
					ClientPlayNetworking.send(new InventoryWindowPayload(newOffset));
				}
				// The scroll is consumed even at either end of the range, so the screen never also
				// receives it.
				return false;
			});
		});
	}
}
