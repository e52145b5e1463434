package com.sylatra.mcinfinity.behavior;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sylatra.mcinfinity.config.EnchantmentConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class ExpandedBehaviorTest {
	private final class_3218 world = new class_3218(new class_5455());
	private final class_3222 player = new class_3222(world);

	/**
	 * Only the last argument, expanded behavior, changes. The level of 100 and the other flags
	 * stay fixed.
	 */
	private static void expanded(boolean on) {
		EnchantmentConfig.update(100, true, false, false, false, true, on);
	}

	private class_1799 enchanted(class_1792 item, class_5321<class_1887> key, int level) {
		class_1799 stack = new class_1799(item, item.getMaxCount());
		class_9304.class_9305 builder = new class_9304.class_9305(stack.getEnchantments());
		builder.method_57547(world.getRegistryManager().register(key, new class_1887(class_2561.method_30163("e"), class_3489.field_48313, null, 5, 1, Set.of())), level);
		stack.setEnchantments(builder.build());
		return stack;
	}

	private void hold(class_1799 stack) {
		player.field_7514.field_7547.set(0, stack);
	}

	/** Releases the stack after the given ticks: the speed of what was shot, 0 for nothing. */
	private float release(class_1799 stack, int ticks) {
		world.entities.clear();
		// The remaining use time counts down from MAX_USE_TIME, so this releases after ticks ticks
		// of drawing.
		stack.method_7909().method_7840(stack, world, player, class_1753.MAX_USE_TIME - ticks);
		// The world is cleared first, so entity 0 is the shot from this release.
		return world.entities.isEmpty() ? 0 : ((class_1676) world.entities.get(0)).speed;
	}

	/** Throws the held stack: the yaw of each projectile in the world, checking each is the player's. */
	private List<Float> throwHeld() {
		world.entities.clear();
		((class_1823) player.method_6047().method_7909()).use(world, player);
		List<Float> yaws = new ArrayList<>();
		for (class_1297 entity : world.entities) {
			assertEquals(player, ((class_1676) entity).getOwner());
			yaws.add(entity.yaw);
		}
		return yaws;
	}

	private List<String> drops(class_2248... blocks) {
		world.entities.clear();
		class_2338 pos = new class_2338(0, 64, 0);
		for (class_2248 block : blocks) {
			world.setBlockState(pos, block.method_9564());
			world.breakBlock(pos, player);
		}
		return world.entities.stream().map(e -> ((class_1542) e).getStack()).map(s -> s.method_7909() + " x" + s.method_7947()).toList();
	}

	@Test
	void efficiencyDoublesMiningSpeedAndLowersTheAttributeItReads() {
		class_2680 stone = class_2246.STONE.method_9564();
		expanded(true);
		hold(new class_1799(class_1802.DIAMOND_PICKAXE));
		// With expanded behavior on, Efficiency 5 doubles 8 to 16, and a base of 26 adds only 2
		// (18). With it off, the full 26 is added (8 + 26 = 34).
		assertEquals(8, player.method_7351(stone));
		hold(enchanted(class_1802.DIAMOND_PICKAXE, class_1893.field_9131, 5));
		assertEquals(16, player.method_7351(stone));
		player.setBaseValue(class_5134.MINING_EFFICIENCY, 26);
		assertEquals(18, player.method_7351(stone));
		expanded(false);
		assertEquals(34, player.method_7351(stone));
	}

	@Test
	void fortuneMultipliesDropsOfTheBlockItself() {
		class_2248 ore = new class_2248(null).dropping(class_1802.DIAMOND);
		hold(enchanted(class_1802.DIAMOND_PICKAXE, class_1893.field_9130, 3));
		expanded(true);
		// Fortune 3 turns a self-dropping block's 1 into 4. The ore that drops another item stays
		// at 1.
		assertEquals(List.of("minecraft:dirt x4", "minecraft:diamond x1"), drops(class_2246.DIRT, ore));
		expanded(false);
		assertEquals(List.of("minecraft:dirt x1", "minecraft:diamond x1"), drops(class_2246.DIRT, ore));
	}

	@Test
	void quickChargeShortensTheBowDrawAndTheTridentCharge() {
		player.field_7514.field_7547.set(1, new class_1799(class_1802.field_8107, 64));
		class_1799 bow = enchanted(class_1802.BOW, class_1893.field_9098, 2);
		class_1799 trident = enchanted(class_1802.TRIDENT, class_1893.field_9098, 3);
		expanded(true);
		// At level 2 the bow reaches the full 3.0 in 10 ticks, half the plain bow's 20. With the
		// setting off, 10 ticks gives only the partial 1.25.
		assertEquals(3.0F, release(new class_1799(class_1802.BOW), 20));
		assertEquals(3.0F, release(bow, 10));
		assertEquals(2.5F, release(trident, 0));
		assertEquals(0, release(enchanted(class_1802.TRIDENT, class_1893.field_9098, 1), 4));
		expanded(false);
		assertEquals(1.25F, release(bow, 10), 1e-5F);
		assertEquals(0, release(trident, 0));
	}

	@Test
	void multishotThrowsOwnedCopiesFannedOutByTenDegrees() {
		player.yaw = 30;
		hold(enchanted(class_1802.SNOWBALL, class_1893.field_9108, 2));
		expanded(true);
		// Level n adds n pairs at ±10° steps around the yaw of 30, with the original shot last:
		// level 2 gives 20, 40, 10, 50, 30.
		assertEquals(List.of(20F, 40F, 10F, 50F, 30F), throwHeld());
		assertTrue(world.entities.stream().allMatch(e -> ((class_3857) e).method_7495().isOf(class_1802.SNOWBALL)));
		hold(enchanted(class_1802.WIND_CHARGE, class_1893.field_9108, 1));
		assertEquals(List.of(20F, 40F, 30F), throwHeld());
		expanded(false);
		assertEquals(List.of(30F), throwHeld());
	}

	@Test
	void highThornsHurtTheAttackerWithThornsDamage() {
		List<String> hits = new ArrayList<>();
		class_1309 zombie = new class_1309(class_1299.ZOMBIE, world) {
			@Override
			public boolean method_5643(class_1282 source, float amount) {
				// Each record joins the source name, the amount and whether the player was the
				// attacker, as in "thorns 2.0true".
				hits.add(source.getName() + " " + amount + (source.method_5529() == player));
				return super.method_5643(source, amount);
			}
		};
		player.equipStack(class_1304.CHEST, enchanted(class_1802.DIAMOND_CHESTPLATE, class_1893.field_9097, 5));
		expanded(true);
		player.method_5643(player.method_48923().mobAttack(zombie), 1);
		player.method_5643(player.method_48923().generic(), 1);
		expanded(false);
		player.method_5643(player.method_48923().mobAttack(zombie), 1);
		// Exactly one hit is recorded: the mob attack while expanded. The generic damage and the
		// attack with expanded off add nothing.
		assertEquals(List.of("thorns 2.0true"), hits);
		assertEquals(18, zombie.method_6032());
	}

	@Test
	void protectionIsNoLongerCappedAtTwentyPoints() {
		expanded(true);
		// amount × (1 − points/25): 10 points turn 10 into 6, and 25 points remove it all. With
		// the setting off the points cap at 20, giving 2.
		assertEquals(6, class_1280.method_5497(10, 10), 1e-5F);
		assertEquals(0, class_1280.method_5497(10, 25));
		expanded(false);
		assertEquals(2, class_1280.method_5497(10, 25), 1e-5F);
	}

	@Test
	void theArmourSlotGroupMatchesTheBodySlot() {
		expanded(true);
		assertTrue(class_9274.field_49224.method_57286(class_1304.field_48824));
		expanded(false);
		assertFalse(class_9274.field_49224.method_57286(class_1304.field_48824));
	}

	@Test
	void reductionsStopAtTheirFloorsAndCaps() {
		expanded(true);
		// Negative points never raise the damage, and 40 points never take it below 0.
		assertEquals(10, class_1280.method_5497(10, -5));
		assertEquals(0, class_1280.method_5497(10, 40));
		class_1747 lantern = class_1802.register("lantern", new class_1747(new class_2248(null), new class_1792.class_1793().maxCount(3)));
		hold(enchanted(class_1802.DIAMOND_PICKAXE, class_1893.field_9130, 9));
		// Fortune 9 is held to the item's maximum count of 3.
		assertEquals(List.of("minecraft:lantern x3"), drops(lantern.getBlock()));
	}

	@Test
	void multishotFanNarrowsAboveSixClonesAndStopsAtSixtyFour() {
		expanded(true);
		hold(enchanted(class_1802.SNOWBALL, class_1893.field_9108, 6));
		// Level 6 reaches ±60° at its sixth pair (indices 10 and 11) with 10° steps.
		assertEquals(List.of(-60F, 60F), throwHeld().subList(10, 12));
		hold(enchanted(class_1802.SNOWBALL, class_1893.field_9108, 12));
		List<Float> yaws = throwHeld();
		// Above six pairs the step narrows to 60/level, so level 12 steps by 5° and still ends at
		// ±60, with the original last at index 24.
		assertEquals(List.of(-5F, 5F, -10F, 10F), yaws.subList(0, 4));
		assertEquals(List.of(-60F, 60F, 0F), yaws.subList(22, 25));
		hold(enchanted(class_1802.SNOWBALL, class_1893.field_9108, 1000));
		yaws = throwHeld();
		// The count is capped at 64 pairs plus the original, 129 in all, whatever the level.
		assertEquals(129, yaws.size());
		assertEquals(List.of(-60F, 60F), yaws.subList(126, 128));
	}
}
