/*
 * Checks that a class_1661 whose 36 main slots are full takes further stacks into extra slots from
 * index 41 while the first StackLimitConfig switch is on, and refuses them while it is off.
 * StackLimitConfig.update is static, so each test sets it, through fullInventory or directly,
 * before adding stacks. The extras must come back unchanged through the method_7384 and
 * method_7397 round trip, through a method_7377 copy, and from entries built by saved().
 */
package com.sylatra.mcinfinity.inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.sylatra.mcinfinity.config.StackLimitConfig;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class GrowingInventoryTest {
	static class_1661 fullInventory(boolean on) {
		// Only the first argument differs between the tests in this class.
		StackLimitConfig.update(on, true, false, false, false, false, false, false, true, 1_000_000_000);
		class_1661 inventory = new class_3222(new class_3218(new class_5455())).field_7514;
		// Slots 36 to 40 stay empty, yet the tests expect the overflow at index 41.
		for (int i = 0; i < 36; i++) inventory.method_5447(i, new class_1799(class_1802.STONE, 64));
		return inventory;
	}

	static class_1799 sword() {
		class_1799 sword = new class_1799(class_1802.DIAMOND_SWORD);
		sword.setDamage(7);
		return sword;
	}

	@Test
	void fullInventoryGrowsByARowAndKeepsItsExtrasThroughSaveLoadAndClone() {
		class_1661 inventory = fullInventory(true);
		class_1799 diamonds = new class_1799(class_1802.DIAMOND, 10);
		assertTrue(inventory.method_7394(diamonds));
		assertTrue(diamonds.method_7960());
		// Starting from the base 41 slots, the first overflow is expected to add 27 slots, for 68
		// in all.
		assertEquals(68, inventory.method_5439());
		assertEquals("10 minecraft:diamond", inventory.method_5438(41).toString());
		assertTrue(inventory.method_7394(sword()));
		assertEquals(7, inventory.method_5438(42).getDamage());
		// Index 67 is the last slot, and 5,000 is far past the 64 a diamond stack normally holds.
		inventory.method_5447(67, new class_1799(class_1802.DIAMOND, 5_000));

		class_1661 loaded = new class_3222(new class_3218(new class_5455())).field_7514;
		loaded.method_7397(inventory.method_7384(new class_2499()));
		class_1661 cloned = new class_3222(new class_3218(new class_5455())).field_7514;
		cloned.method_7377(inventory);
		for (class_1661 copy : new class_1661[] {loaded, cloned}) {
			assertEquals(68, copy.method_5439());
			for (int slot : new int[] {0, 41, 42, 67}) {
				assertEquals(inventory.method_5438(slot).toString(), copy.method_5438(slot).toString());
			}
			assertEquals(7, copy.method_5438(42).getDamage());
			// Emptying field_7547 must still leave method_5442 false, so the copy keeps content
			// outside that list.
			copy.field_7547.clear();
			assertFalse(copy.method_5442());
		}
		// The clone must hold its own stack object for slot 67, not the original's.
		assertNotSame(inventory.method_5438(67), cloned.method_5438(67));
	}

	@Test
	void withTheSettingOffAFullInventoryRefusesTheStackUntilItIsSwitchedOn() {
		class_1661 inventory = fullInventory(false);
		class_1799 diamonds = new class_1799(class_1802.DIAMOND, 10);
		assertFalse(inventory.method_7394(diamonds));
		assertFalse(inventory.method_7394(sword()));
		assertEquals(10, diamonds.method_7947());
		assertEquals(41, inventory.method_5439());

		// Switched on while the inventory exists, the next stack goes to the first extra slot.
		StackLimitConfig.update(true, true, false, false, false, false, false, false, true, 1_000_000_000);
		assertTrue(inventory.method_7394(diamonds));
		assertEquals("10 minecraft:diamond", inventory.method_5438(41).toString());
	}

	static class_2487 saved(int slot, class_1799 stack) {
		class_2487 entry = new class_2487();
		entry.method_10567("Slot", (byte) -1);
		// Slot is -1, while MCInfinitySlot holds the index counted from the first extra slot, so
		// index 9 loads into slot 50.
		entry.method_10569("MCInfinitySlot", slot);
		return (class_2487) stack.method_57376(null, entry);
	}

	@Test
	void loadingRoundsExtrasUpToWholeRowsAndSkipsNegativeSlots() {
		class_1661 inventory = fullInventory(true);
		class_2499 list = new class_2499();
		list.add(saved(-3, new class_1799(class_1802.STICK)));
		list.add(saved(9, new class_1799(class_1802.DIAMOND, 2)));
		inventory.method_7397(list);
		// Index 9 needs ten extra slots, and 18 is the whole-row count covering them; the entry at
		// -3 is skipped, so slot 41 stays empty.
		assertEquals(41 + 18, inventory.method_5439());
		assertEquals("2 minecraft:diamond", inventory.method_5438(50).toString());
		assertTrue(inventory.method_5438(41).method_7960());
	}
}
