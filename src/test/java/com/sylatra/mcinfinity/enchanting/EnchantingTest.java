package com.sylatra.mcinfinity.enchanting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.sylatra.mcinfinity.config.EnchantmentConfig;
import com.sylatra.mcinfinity.util.EnchantmentLevelUtil;
import com.sylatra.mcinfinity.util.EnchantmentRuleContext;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.class_106;
import net.minecraft.class_109;
import net.minecraft.class_124;
import net.minecraft.class_1542;
import net.minecraft.class_1706;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1914;
import net.minecraft.class_2168;
import net.minecraft.class_2199;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3048;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3489;
import net.minecraft.class_3853;
import net.minecraft.class_47;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.class_9304;

import org.junit.jupiter.api.Test;

/** The enchanting jobs, each through the game's own path with its setting on and off, then the rules they rest on. */
class EnchantingTest {
	/** A random source that always lands on the 25 % branch (and on every first choice). */
	static final class_5819 QUARTER = random(0);

	final class_3218 world = new class_3218(new class_5455());
	final class_3222 player = new class_3222(world);
	/**
	 * Sharpness and smite list each other as exclusive. Efficiency excludes nothing.
	 */
	final class_6880<class_1887> efficiency = register(class_1893.field_9131, "Efficiency", class_3489.field_48313, Set.of());
	final class_6880<class_1887> sharpness = register(class_1893.field_9118, "Sharpness", class_3489.field_48309, Set.of(class_1893.field_9123));
	final class_6880<class_1887> smite = register(class_1893.field_9123, "Smite", class_3489.field_48311, Set.of(class_1893.field_9118));

	/**
	 * Every int draw returns answer whatever the bound, and every float draw returns 0.
	 */
	static class_5819 random(int answer) {
		return new class_5819() {
			@Override public int method_43048(int bound) { return answer; }
			@Override public float method_43057() { return 0; }
		};
	}

	class_6880<class_1887> register(class_5321<class_1887> key, String name, class_6862<class_1792> items, Set<class_5321<class_1887>> exclusive) {
		return world.getRegistryManager().register(key, new class_1887(class_2561.method_30163(name), items, items, 5, 1, exclusive));
	}

	Stream<class_6880<class_1887>> all() {
		return world.getRegistryManager().enchantments.stream();
	}

	/** Sets the level and turns every option but expanded behavior on or off. */
	static void config(int level, boolean on) {
		EnchantmentConfig.update(level, on, on, on, on, on, false);
	}

	static class_1799 enchanted(class_1792 item, class_6880<class_1887> enchantment, int level) {
		class_1799 stack = new class_1799(item);
		class_9304.class_9305 builder = new class_9304.class_9305(stack.getEnchantments());
		builder.method_57547(enchantment, level);
		stack.setEnchantments(builder.build());
		return stack;
	}

	static int level(class_1799 stack, class_6880<class_1887> enchantment) {
		return stack.getEnchantments().method_57536(enchantment);
	}

	class_1706 anvil(int left, int right) {
		class_1706 anvil = new class_1706(player);
		anvil.method_7611(0).method_7673(enchanted(class_1802.DIAMOND_SWORD, sharpness, left));
		anvil.method_7611(1).method_7673(enchanted(class_1802.DIAMOND_SWORD, sharpness, right));
		return anvil;
	}

	int anvilLevel(int left, int right) {
		return level(anvil(left, right).method_7611(2).method_7677(), sharpness);
	}

	@Test
	void anvilAddsLevelsPastTheGameMaximumAndIsNeverTooExpensive() {
		config(1_000_000_000, true);
		class_1706 anvil = anvil(3, 3);
		// Additive: 3 + 3 gives 6, and the cost stays at 39.
		assertEquals(6, level(anvil.method_7611(2).method_7677(), sharpness));
		assertEquals(39, anvil.levelCost);
		anvil.method_24928();
		assertEquals(6, level(anvil.method_7611(2).method_7677(), sharpness));
		anvil = anvil(9, 9);
		assertEquals(18, level(anvil.method_7611(2).method_7677(), sharpness));
		// 9 + 9 gives 18 at the same cost of 39.
		assertEquals(39, anvil.levelCost);
		anvil = new class_1706(player);
		anvil.newItemName = "Twigs";
		anvil.method_7611(0).method_7673(new class_1799(class_1802.STICK, 2));
		anvil.method_7611(1).method_7673(enchanted(class_1802.ENCHANTED_BOOK, sharpness, 5));
		assertEquals(5, level(anvil.method_7611(2).method_7677(), sharpness));
		// Renaming a stack with a book keeps the book's level 5 at cost 39.
		assertEquals(39, anvil.levelCost);
		config(6, false);
		// With the setting off and a maximum of 6: 3 + 3 gives 4, 5 + 5 gives 6, and 6 + 6 stays
		// at 6.
		assertEquals(4, anvilLevel(3, 3));
		assertEquals(6, anvilLevel(5, 5));
		assertEquals(6, anvilLevel(6, 6));
	}

	@Test
	void landingLeavesAnUnbreakableAnvilWhole() {
		class_2338 pos = new class_2338(0, 64, 0);
		config(10, true);
		class_2199.onLanding(world, pos, class_2246.ANVIL.method_9564());
		assertEquals(class_2246.ANVIL, world.getBlockState(pos).method_26204());
		config(10, false);
		class_2199.onLanding(world, pos, class_2246.ANVIL.method_9564());
		assertEquals(class_2246.CHIPPED_ANVIL, world.getBlockState(pos).method_26204());
	}

	@Test
	void enchantCommandAllowsLevelsUpToTheConfiguredMaximum() throws Exception {
		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		class_3048.method_13232(dispatcher, new class_7157());
		class_2168 source = new class_2168(world);
		source.players.add(player);
		config(1_000_000_000, false);
		player.method_31548().field_7547.set(0, new class_1799(class_1802.DIAMOND_SWORD));
		// "p" picks the player added to the source. 50 is allowed while the maximum is
		// 1,000,000,000.
		dispatcher.execute("enchant p sharpness 50", source);
		assertEquals(50, level(player.method_6047(), sharpness));
		config(10, false);
		player.method_31548().field_7547.set(0, new class_1799(class_1802.DIAMOND_SWORD));
		// With a maximum of 10 the command throws and the sword stays unenchanted.
		assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("enchant p sharpness 50", source));
		assertEquals(0, level(player.method_6047(), sharpness));
	}

	@Test
	void anyItemAndIncompatibleRulesWidenOnlyWhenOn() {
		class_1799 stick = new class_1799(class_1802.STICK);
		for (boolean on : new boolean[] {true, false}) {
			config(10, on);
			assertEquals(on, sharpness.comp_349().method_8192(stick));
			assertEquals(on, class_1890.method_57529(stick));
			assertEquals(on, class_1890.method_8227(QUARTER, 0, 15, stick) > 0);
			assertEquals(on ? 3 : 0, class_1890.method_8229(30, stick, all()).size());
			List<class_1889> swordOffers = class_1890.method_8229(30, new class_1799(class_1802.DIAMOND_SWORD), all());
			// The sword is offered sharpness and smite in both passes. Only their compatibility
			// changes with the setting.
			assertEquals(List.of(sharpness, smite), swordOffers.stream().map(entry -> entry.field_9093).toList());
			assertEquals(on, class_1887.method_60033(sharpness, smite));
		}
	}

	@Test
	void generatedLevelsDoubleOnTheQuarterBranchUpToTheMaximum() {
		class_47 loot = new class_47(QUARTER, world);
		for (boolean on : new boolean[] {true, false}) {
			config(20, on);
			// On, each generated level below comes out at the configured 20. Off, it stays at 1.
			int boosted = on ? 20 : 1;
			class_1889 table = class_1890.method_8230(QUARTER, new class_1799(class_1802.DIAMOND_SWORD), 30, all()).get(0);
			assertEquals(sharpness, table.field_9093);
			// At power 30 the table entry is 20 with the setting on and 4 with it off.
			assertEquals(on ? 20 : 4, table.field_9094);
			class_109 randomly = new class_109(List.of(efficiency, sharpness));
			assertEquals(boosted, level(randomly.apply(new class_1799(class_1802.DIAMOND_SWORD), loot), sharpness));
			class_1799 book = randomly.apply(new class_1799(class_1802.BOOK), loot);
			assertEquals(boosted, level(book, efficiency));
			class_1914 trade = new class_3853.class_1648(List.of(sharpness)).method_7246(player, QUARTER);
			assertEquals(boosted, level(trade.sellItem(), sharpness));
			class_106 withLevels = new class_106(30);
			assertEquals(on ? 20 : 4, level(withLevels.apply(new class_1799(class_1802.DIAMOND_SWORD), loot), sharpness));
			// The stick stays bare even in the pass with the rules widened.
			assertTrue(withLevels.apply(new class_1799(class_1802.STICK), loot).getEnchantments().method_57543());
			assertEquals(on ? 20 : 4, level(withLevels.apply(new class_1799(class_1802.BOOK), loot), efficiency));
		}
	}

	@Test
	void tooltipShowsThePlainLevelAndAGreenBonusLine() {
		List<class_2561> lines = enchanted(class_1802.DIAMOND_SWORD, sharpness, 5).getTooltip(class_1792.class_9635.DEFAULT);
		// The level is shown as a plain number. 0.5 × 5 + 0.5 = 3 attack damage, on a green line.
		assertEquals(List.of("diamond_sword", "Sharpness 5", "+3 attack damage"), lines.stream().map(class_2561::getString).toList());
		assertEquals(class_124.field_1060, ((class_5250) lines.get(2)).getFormatting());
	}

	@Test
	void tallTooltipsAreScaledDownAndTheMatricesRestored() {
		for (int count : new int[] {20, 12}) {
			class_332 context = new class_332(480, 300);
			context.drawTooltip(new class_327(), Collections.nCopies(count, class_2561.method_30163("line")), 40, 30);
			assertEquals(count, context.tooltips.size());
			// 20 lines on a 300-high context scale to 0.8, while 12 lines keep 1.0.
			for (class_332.Drawn line : context.tooltips) assertEquals(count == 20 ? 0.8F : 1F, line.scale(), 1e-5F);
			// The matrix stack is back to one entry after drawing.
			assertEquals(1, context.method_51448().depth());
		}
	}

	@Test
	void aPlacedEnchantedBlockDropsItsEnchantmentsOnceAndOnlyOnTheServer() {
		class_2338 pos = new class_2338(3, 64, 3);
		class_1747 dirt = (class_1747) class_1802.DIRT;
		dirt.place(world, pos, player, enchanted(class_1802.DIRT, efficiency, 3));
		world.breakBlock(pos, player);
		world.setBlockState(pos, dirt.getBlock().method_9564());
		world.breakBlock(pos, player);
		class_638 client = new class_638(world.getRegistryManager());
		dirt.place(client, pos, new class_746(client), enchanted(class_1802.DIRT, efficiency, 3));
		world.setBlockState(pos, dirt.getBlock().method_9564());
		world.breakBlock(pos, player);
		// Only the first break drops level 3. The plain block and the block placed on the client
		// drop 0.
		assertEquals(List.of(3, 0, 0), world.entities.stream().map(drop -> level(((class_1542) drop).getStack(), efficiency)).toList());
		assertTrue(client.entities.isEmpty());
	}

	@Test
	void scopesUnwindWhenNestedOrThrown() {
		config(10, true);
		class_1799 stick = new class_1799(class_1802.STICK);
		class_1887 rule = sharpness.comp_349();
		// The inner scope ends inside the outer one, so the rule still sees the vanilla limits and
		// the stick is refused.
		assertFalse(EnchantmentRuleContext.withVanillaApplicability(() -> EnchantmentRuleContext.withVanillaApplicability(() -> true) && rule.method_8192(stick)));
		assertThrows(IllegalStateException.class, () -> EnchantmentRuleContext.withVanillaApplicability(() -> {
			throw new IllegalStateException();
		}));
		// After the throw the scope has unwound, and the widened rule applies again.
		assertTrue(rule.method_8192(stick));
		class_5819 broken = new class_5819() {
			@Override public int method_43048(int bound) { throw new IllegalStateException(); }
			@Override public float method_43057() { return 0; }
		};
		assertThrows(IllegalStateException.class, () -> new class_106(30).apply(stick, new class_47(broken, world)));
		// The loot function's throw also unwinds its scope, so all 3 enchantments are still
		// offered for the stick.
		assertEquals(3, class_1890.method_8229(30, stick, all()).size());
	}

	@Test
	void levelsClampAndBoostWithinBounds() {
		config(1_000_000_000, true);
		// 2,000,000,000 + 2,000,000,000 would overflow an int, but the result clamps to
		// 1,000,000,000.
		assertEquals(1_000_000_000, anvilLevel(2_000_000_000, 2_000_000_000));
		assertEquals(1_000_000_000, EnchantmentLevelUtil.clamp(Long.MAX_VALUE));
		assertEquals(1, EnchantmentLevelUtil.clamp(Long.MIN_VALUE));
		assertEquals(1_000_000_000, EnchantmentLevelUtil.boostGeneratedLevel(QUARTER, 600_000_000));
		// -7 on the non-quarter branch clamps up to 1.
		assertEquals(1, EnchantmentLevelUtil.boostGeneratedLevel(random(1), -7));
		config(10, true);
		// With a maximum of 10, 0 on the quarter branch gives 10, and 9 + 9 on the anvil stops at
		// 10.
		assertEquals(10, EnchantmentLevelUtil.boostGeneratedLevel(QUARTER, 0));
		assertEquals(10, anvilLevel(9, 9));
	}

	@Test
	void tooltipDescriptionsStayExactAtLargeLevels() {
		class_6880<class_1887> fire = register(class_1893.field_9124, "Fire Aspect", class_3489.field_48308, Set.of());
		class_6880<class_1887> sweeping = register(class_1893.field_9115, "Sweeping Edge", class_3489.field_48308, Set.of());
		class_6880<class_1887> direct = class_6880.method_40223(sharpness.comp_349());
		class_1799 sword = new class_1799(class_1802.DIAMOND_SWORD);
		class_9304.class_9305 builder = new class_9304.class_9305(sword.getEnchantments());
		builder.method_57547(sharpness, 1_000_000_000);
		builder.method_57547(direct, 7);
		builder.method_57547(smite, Integer.MAX_VALUE);
		builder.method_57547(efficiency, Integer.MAX_VALUE);
		builder.method_57547(fire, Integer.MAX_VALUE);
		builder.method_57547(sweeping, 1_000_000_000);
		sword.setEnchantments(builder.build());
		// These values pass the int range: 0.5 × 1,000,000,000 + 0.5, 2.5 × 2147483647, 20 ×
		// 2147483647 % and 4 × 2147483647 seconds. The direct holder's "Sharpness 7" has no bonus
		// line, and sweep damage stays at 100%.
		assertEquals(List.of("diamond_sword", "Sharpness 1000000000", "+500000000.5 attack damage", "Sharpness 7",
			"Smite 2147483647", "+5368709117.5 damage to undead", "Efficiency 2147483647", "+42949672940% mining speed on every block",
			"Fire Aspect 2147483647", "Ignites targets for up to 8589934588 seconds", "Sweeping Edge 1000000000", "Increases sweep damage by 100%"),
			sword.getTooltip(class_1792.class_9635.DEFAULT).stream().map(class_2561::getString).toList());
	}
}
