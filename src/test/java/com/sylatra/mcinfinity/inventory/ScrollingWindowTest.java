/*
 * Checks scrolling of the 27-slot grid in the class_1723 handler, both from wheel events on the
 * client and from InventoryWindowPayload requests to the server. open() switches the setting on,
 * starts a game, keeps the server handler and shows a class_490 screen whose method_25401 counts
 * the wheel events that reach it. The server handler's revision rises with each accepted row
 * change, which is how the tests tell refused requests apart.
 */
package com.sylatra.mcinfinity.inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.sylatra.mcinfinity.StandInGame;
import com.sylatra.mcinfinity.api.InfinityWindowHandler;
import com.sylatra.mcinfinity.config.StackLimitConfig;
import com.sylatra.mcinfinity.network.InventoryWindowPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class ScrollingWindowTest {
	static class_310 client;
	static class_1723 server;
	static int passedToScreen;

	static void set(boolean on) {
		StackLimitConfig.update(on, true, false, false, false, false, false, false, true, 1_000_000_000);
	}

	static void open() throws Exception {
		set(true);
		passedToScreen = 0;
		client = StandInGame.start();
		server = (class_1723) client.server.player.field_7512;
		client.method_1507(new class_490(client.field_1724) {
			@Override
			public boolean method_25401(double x, double y, double horizontal, double vertical) {
				passedToScreen++;
				return false;
			}
		});
	}

	static int row(Object handler) {
		return ((InfinityWindowHandler) handler).mcInfinity$getRowOffset();
	}

	static void send(int row) {
		ClientPlayNetworking.send(new InventoryWindowPayload(row));
	}

	@Test
	void wheelOverTheGridMovesBothHandlersOneRowAndTheServerChecksEachRequest() throws Exception {
		open();
		class_1799 diamonds = new class_1799(class_1802.DIAMOND, 3);
		client.server.player.field_7514.method_5447(41, diamonds);
		client.field_1729.scroll(100, 150, 0, -1);
		// The first event reaches the screen; the upward one at (200, 150) does not, and it leaves
		// the server unchanged.
		assertEquals(1, passedToScreen);
		client.field_1729.scroll(200, 150, 0, 1);
		assertEquals(1, passedToScreen);
		assertEquals(0, server.revision);

		client.field_1729.scroll(152 + 7, 52 + 138, 0, -1);
		assertEquals(1, passedToScreen);
		assertEquals(1, row(client.field_1724.field_7498));
		assertEquals(1, row(server));
		assertEquals(1, server.revision);
		// At row 1, handler slots 9 to 26 show indices 18 to 35 and slots 27 to 35 show 41 to 49,
		// so slot 27 holds the diamonds placed at 41.
		for (int i = 0; i < 27; i++) assertEquals(i < 18 ? 18 + i : 23 + i, server.method_7611(9 + i).method_34266());
		assertSame(diamonds, server.method_7611(27).method_7677());

		// Requests for 3, -1 and one past the maximum are refused, and 1 is already the current
		// row, so the revision stays 1.
		send(3);
		send(-1);
		send(InfinityWindowHandler.MC_INFINITY_MAX_ROW_OFFSET + 1);
		send(1);
		assertEquals(1, row(server));
		assertEquals(1, server.revision);
		send(0);
		assertEquals(0, row(server));
		assertEquals(2, server.revision);

		set(false);
		// With the setting off, the request is ignored and the wheel event goes to the screen.
		send(1);
		client.field_1729.scroll(200, 150, 0, -1);
		assertEquals(2, passedToScreen);
		assertEquals(0, row(server));
		assertEquals(2, server.revision);
	}

	@Test
	void rowsMapWithoutOverflowUpToTheLastRowWhichTheServerDoesNotPass() throws Exception {
		open();
		int max = InfinityWindowHandler.MC_INFINITY_MAX_ROW_OFFSET;
		for (int asked : new int[] {Integer.MAX_VALUE, -5}) {
			((InfinityWindowHandler) server).mcInfinity$setRowOffset(asked);
			assertEquals(asked < 0 ? 0 : max, row(server));
			// Past the base rows, handler slot 9+i shows index 9*row+14+i, which at row 1 gives
			// the 41 seen above; the long arithmetic keeps the last row from overflowing int.
			long first = asked < 0 ? 9 : max * 9L + 14;
			for (int i = 0; i < 27; i++) assertEquals(first + i, (long) server.method_7611(9 + i).method_34266());
			send(asked < 0 ? -1 : max + 1);
			// A direct setRowOffset leaves the revision at 0, and the out-of-range request is
			// refused.
			assertEquals(0, server.revision);
		}
		// The loop ends at row 0 after -5, so a request for row 1 is accepted.
		send(1);
		assertEquals(1, server.revision);
	}
}
