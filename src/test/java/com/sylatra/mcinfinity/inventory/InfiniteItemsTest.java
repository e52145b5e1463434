/*
 * Checks the StackLimitConfig switches for arrows, eaten items and crafting on a player from
 * StandInGame, with each test running once with its switch on and once with it off. player() calls
 * the static update before StandInGame.start(), so each pass gets a fresh player under the new
 * setting. Two further tests cover closing the player handler and the exact-count tooltip line.
 */
package com.sylatra.mcinfinity.inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.sylatra.mcinfinity.StandInGame;
import com.sylatra.mcinfinity.config.StackLimitConfig;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class InfiniteItemsTest {
	/**
	 * The three parameters fill the third, fourth and eighth places of update.
	 */
	static class_3222 player(boolean ammo, boolean consumables, boolean crafting) throws Exception {
		StackLimitConfig.update(true, true, ammo, consumables, false, false, false, crafting, true, 1_000_000_000);
		return StandInGame.start().server.player;
	}

	@Test
	void bowShootsWithoutArrowsAndUsesNoneOfThoseCarried() throws Exception {
		for (boolean on : new boolean[] {true, false}) {
			class_3222 player = player(on, false, false);
			class_1937 world = player.method_37908();
			class_1799 bow = new class_1799(class_1802.BOW);
			bow.method_7909().method_7840(bow, world, player, class_1753.MAX_USE_TIME - 20);
			// With no arrows carried, a shot spawns an entity only when the ammo switch is on.
			assertEquals(on ? 1 : 0, world.entities.size());
			player.field_7514.method_5447(5, new class_1799(class_1802.field_8107, 10));
			bow.method_7909().method_7840(bow, world, player, class_1753.MAX_USE_TIME - 20);
			// With ten arrows in slot 5, only the shot made with the switch off takes one of them.
			assertEquals(on ? 10 : 9, player.field_7514.method_5438(5).method_7947());
			assertEquals(on ? 2 : 1, world.entities.size());
		}
	}

	@Test
	void aPlayerKeepsTheEatenStackAndGetsItsEffectButAMobUsesItUp() throws Exception {
		for (boolean on : new boolean[] {true, false}) {
			class_3222 player = player(false, on, false);
			player.field_7514.method_5447(0, new class_1799(class_1802.GOLDEN_APPLE, 5));
			player.finishUsingMainHand();
			// Slot 0 is read back through method_6047, and the effect is granted whether or not
			// the apple is kept.
			assertEquals(on ? 5 : 4, player.method_6047().method_7947());
			assertNotNull(player.getStatusEffect(class_1294.REGENERATION));
			class_1309 zombie = class_1299.ZOMBIE.method_5883(player.method_37908());
			zombie.equipStack(class_1304.MAINHAND, new class_1799(class_1802.GOLDEN_APPLE, 5));
			zombie.finishUsingMainHand();
			// The zombie always ends with four, so the switch covers only players.
			assertEquals(4, zombie.method_6047().method_7947());
		}
	}

	@Test
	void craftingKeepsTheGridGivesNoRemainderAndShiftClickGivesNothing() throws Exception {
		for (boolean on : new boolean[] {true, false}) {
			class_3222 player = player(false, false, on);
			class_1723 handler = player.field_7498;
			handler.method_7611(1).method_7673(new class_1799(class_1802.MILK_BUCKET));
			handler.method_7611(2).method_7673(new class_1799(class_1802.STICK, 3));
			handler.method_7611(0).method_7667(player, new class_1799(class_1802.DIAMOND));
			assertEquals(on ? "1 minecraft:milk_bucket" : "1 minecraft:bucket", handler.method_7611(1).method_7677().toString());
			assertEquals(on ? 3 : 2, handler.method_7611(2).method_7677().method_7947());
			// With the switch off, the bucket left by the milk stays in grid slot 1; method_7395
			// returning -1 shows that no bucket reached the inventory in either case.
			assertEquals(-1, player.field_7514.method_7395(new class_1799(class_1802.BUCKET)));

			class_1714 table = new class_1714(player.field_7514);
			for (class_1703 crafting : new class_1703[] {handler, table}) {
				crafting.method_7611(0).method_7673(new class_1799(class_1802.DIAMOND));
				// For both the class_1723 and the class_1714 handler, method_7601 on slot 0
				// returns an empty stack exactly when the switch is on.
				assertEquals(on, crafting.method_7601(player, 0).method_7960());
			}
			// With the switch off, the two shift-clicked diamonds land in the inventory, the first
			// at index 0.
			assertEquals(on ? -1 : 0, player.field_7514.method_7395(new class_1799(class_1802.DIAMOND)));
		}
	}

	@Test
	void closingThePlayerHandlerClearsTheGridOnTheClientOnly() throws Exception {
		class_310 client = StandInGame.start();
		for (class_1657 player : new class_1657[] {client.field_1724, client.server.player}) {
			for (int slot = 1; slot < 5; slot++) player.field_7498.method_7611(slot).method_7673(new class_1799(class_1802.STICK));
			player.field_7498.method_7595(player);
			for (int slot = 1; slot < 5; slot++) {
				// Only the client's grid slots are emptied by method_7595.
				assertEquals(player == client.field_1724, player.field_7498.method_7611(slot).method_7677().method_7960());
			}
		}
	}

	@Test
	void tooltipOfALargeStackEndsWithItsExactCount() throws Exception {
		class_310 client = StandInGame.start();
		java.util.List<class_2561> lines = class_437.method_25408(client, new class_1799(class_1802.DIAMOND, 12_345));
		assertEquals("Exact count: 12,345", lines.get(lines.size() - 1).getString());
		// The 999 stack's tooltip has one line fewer, so it gets no count line; 12,345 is shown
		// with a grouping comma.
		assertEquals(lines.size() - 1, class_437.method_25408(client, new class_1799(class_1802.DIAMOND, 999)).size());
	}
}
