/*
 * Checks three things: regeneration filling a raised absorption cap for players only, effect
 * amplifiers that survive method_5582 writes, method_5583 reads and the effect command, and a
 * raised attribute maximum. RegenerableAbsorptionConfig is toggled in place on each pass before
 * the entities are built. The command path registers class_3043 into a fresh dispatcher, with the
 * server player as the only player in the source.
 */
package com.sylatra.mcinfinity.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.brigadier.CommandDispatcher;
import com.sylatra.mcinfinity.StandInGame;
import com.sylatra.mcinfinity.config.RegenerableAbsorptionConfig;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** Regenerable absorption, and effect amplifiers and attribute maxima past the game's limits. */
class EffectLimitsTest {
	@Test
	void regenerationFillsRaisedAbsorptionOfPlayersAtFullHealth() throws Exception {
		class_3218 world = StandInGame.start().server.world;
		for (boolean on : new boolean[] {true, false}) {
			RegenerableAbsorptionConfig.setEnabled(on);
			class_3222 player = new class_3222(world);
			class_1309 zombie = class_1299.ZOMBIE.method_5883(world);
			for (class_1309 entity : new class_1309[] {player, zombie}) {
				entity.setBaseValue(class_5134.MAX_ABSORPTION, 4.0);
				entity.addStatusEffect(new class_1293(class_1294.REGENERATION, 100));
			}
			for (int update = 1; update <= 6; update++) {
				// Before update k the player holds k-1 absorption, so method_7317 is expected to
				// be true only while the setting is on and absorption is below the cap of 4 set
				// above.
				assertEquals(on && update <= 4, player.method_7317());
				player.tickStatusEffects();
				zombie.tickStatusEffects();
				// Each tick adds one point of absorption until the cap of 4 is reached; the zombie
				// never gains any.
				assertEquals(on ? Math.min(update, 4) : 0, player.method_6067());
				assertEquals(0, zombie.method_6067());
			}
			assertEquals(20, player.method_6032());
			assertEquals(false, player.method_7317());
		}
	}

	@Test
	void amplifierOfAThousandSurvivesNbtAndTheEffectCommand() throws Exception {
		class_1132 server = StandInGame.start().server;
		class_1293 effect = new class_1293(class_1294.SPEED, 600, 1000);
		assertEquals(1000, effect.method_5578());
		class_2487 nbt = (class_2487) effect.method_5582();
		assertEquals(1000, nbt.method_10550("amplifier"));
		assertEquals(1000, effect.method_5578());
		class_2487 before = nbt.method_10553();
		assertEquals(1000, class_1293.method_5583(nbt).method_5578());
		// Reading the compound must leave it equal to the copy taken before the read.
		assertEquals(before, nbt);

		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		class_3043.method_13229(dispatcher, new class_7157());
		class_2168 source = new class_2168(server.world);
		source.players.add(server.player);
		// The command returns 1 for its single target and applies amplifier 1000 unchanged.
		assertEquals(1, dispatcher.execute("effect give Steve speed 30 1000", source));
		assertEquals(1000, server.player.getStatusEffect(class_1294.SPEED).method_5578());

		// A declared maximum of 1024 is reported as 10,000,000,000, while a maximum of 1.0 stays
		// as declared.
		assertEquals(10_000_000_000.0, new class_1329("a", 0.0, 0.0, 1024.0).getMaxValue());
		assertEquals(1.0, new class_1329("b", 0.0, 0.0, 1.0).getMaxValue());
	}

	@Test
	void heldAsideAmplifierIsRestoredOnceAndLowOnesPassUntouched() throws Exception {
		StandInGame.start();
		class_1293 high = new class_1293(class_1294.SPEED, 600, 1000);
		high.method_5582();
		// Writing twice must give 1000 both times and leave the amplifier at 1000.
		class_2487 again = (class_2487) high.method_5582();
		assertEquals(1000, again.method_10550("amplifier"));
		assertEquals(1000, high.method_5578());
		class_2487 low = (class_2487) new class_1293(class_1294.SPEED, 600, 5).method_5582();
		assertEquals(5, low.method_10550("amplifier"));
		assertEquals(5, class_1293.method_5583(low).method_5578());
		// An amplifier of 2,000,000,000 is held to 999,999,999, both by the constructor and when
		// read from a compound.
		assertEquals(999_999_999, new class_1293(class_1294.SPEED, 600, 2_000_000_000).method_5578());
		low.method_10569("amplifier", 2_000_000_000);
		assertEquals(999_999_999, class_1293.method_5583(low).method_5578());
	}
}
