/*
 * Checks the InfiniteResourcesConfig switches that keep air, the beacon payment, and brewing fuel
 * and ingredients, running each case under set(true) and set(false). stand() builds a class_2589
 * holding three potions, two dragon's breath and the given powder, and each call of method_31665
 * is treated as one tick of it.
 */
package com.sylatra.mcinfinity.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

import com.sylatra.mcinfinity.StandInGame;
import com.sylatra.mcinfinity.config.InfiniteResourcesConfig;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** Infinite air, beacon payments and brewing, each with its setting on and off. */
class InfiniteResourcesTest {
	private static final class_2338 POS = new class_2338(0, 64, 0);

	/** Air, brewing fuel, brewing ingredients and beacon payments together. */
	private static void set(boolean on) {
		InfiniteResourcesConfig.update(false, on, false, on, on, on, false, false);
	}

	private static class_2589 stand(class_1799 powder) {
		class_2589 stand = new class_2589(POS);
		// Slots 0 to 2 hold the bottles, slot 3 the ingredient and slot 4 the powder, the order
		// the assertions below read back.
		for (int i = 0; i < 3; i++) stand.inventory.set(i, new class_1799(class_1802.POTION));
		stand.inventory.set(3, new class_1799(class_1802.DRAGON_BREATH, 2));
		stand.inventory.set(4, powder);
		return stand;
	}

	@Test
	void onlyPlayersKeepFullAirUnderWater() throws Exception {
		class_3218 world = StandInGame.start().server.world;
		for (boolean on : new boolean[] {true, false}) {
			set(on);
			class_1309 player = new class_3222(world), zombie = class_1299.ZOMBIE.method_5883(world);
			player.submergedInWater = zombie.submergedInWater = true;
			for (int tick = 1; tick <= 3; tick++) {
				player.tick();
				zombie.tick();
				assertEquals(on ? 300 : 300 - tick, player.getAir());
				// The zombie loses one air per tick either way; only the player is held at 300,
				// and only when the switch is on.
				assertEquals(300 - tick, zombie.getAir());
			}
		}
	}

	@Test
	void choosingBeaconEffectsKeepsThePayment() throws Exception {
		for (boolean on : new boolean[] {true, false}) {
			set(on);
			class_1704 beacon = new class_1704();
			beacon.method_7611(0).method_7673(new class_1799(class_1802.IRON_INGOT));
			beacon.method_17372(Optional.of(class_1294.SPEED), Optional.empty());
			assertEquals(Optional.of(class_1294.SPEED), beacon.primary);
			// The effect is chosen either way; only whether the ingot is used up depends on the
			// switch.
			assertEquals(on ? 1 : 0, beacon.method_7611(0).method_7677().method_7947());
		}
	}

	@Test
	void brewingKeepsPowderAndIngredientAndDropsNoRemainder() throws Exception {
		for (boolean on : new boolean[] {true, false}) {
			set(on);
			class_3218 world = new class_3218(new class_5455());
			class_2589 stand = stand(new class_1799(class_1802.BLAZE_POWDER));
			class_2589.method_31665(world, POS, null, stand);
			// With the switch on, the fuel point spent by the first update is put back, leaving 20
			// instead of 19.
			assertEquals(on ? 20 : 19, stand.getFuel());
			// 400 further updates are expected to finish the brew and turn slot 0 into an awkward
			// potion.
			for (int tick = 0; tick < 400; tick++) class_2589.method_31665(world, POS, null, stand);
			assertTrue(stand.inventory.get(0).isOf(class_1802.AWKWARD_POTION));
			assertEquals(on ? 1 : 0, stand.inventory.get(4).method_7947());
			assertEquals(on ? 2 : 1, stand.inventory.get(3).method_7947());
			// With the switch off a glass bottle is dropped into the world; with it on, nothing
			// drops.
			assertEquals(on ? List.of() : List.of(class_1802.GLASS_BOTTLE),
				world.entities.stream().map(drop -> ((class_1542) drop).getStack().method_7909()).toList());
			assertEquals(on ? 20 : 19, stand.getFuel());
		}
	}

	@Test
	void brewingFuelIsRefilledOnlyWhileSomeRemains() throws Exception {
		set(true);
		class_2589 stand = stand(class_1799.field_8037);
		// With no powder and no fuel, three updates must leave both fuel and brewTime at 0, so the
		// refill needs some fuel to be present already.
		for (int tick = 0; tick < 3; tick++) class_2589.method_31665(null, POS, null, stand);
		assertEquals(0, stand.getFuel());
		assertEquals(0, stand.brewTime);
	}
}
