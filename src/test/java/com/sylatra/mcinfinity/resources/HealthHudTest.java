/*
 * Renders the HUD with class_329 into a class_332 whose sprites and texts lists capture what was
 * drawn, then compares the sprite ids and text entries. hud() sets maximum and current health and
 * absorption on the client player before each render, so one client serves every case.
 */
package com.sylatra.mcinfinity.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.sylatra.mcinfinity.StandInGame;

import net.minecraft.*;
import net.minecraft.class_332.Drawn;

import org.junit.jupiter.api.Test;

/** The compressed health row and the compact effect level, as the client draws them. */
class HealthHudTest {
	private static final String CONTAINER = "minecraft:hud/heart/container";
	private static final String FULL = "minecraft:hud/heart/full";
	private static final String ABSORBING = "minecraft:hud/heart/absorbing_full";

	private static class_332 hud(class_310 client, float maxHealth, float absorption) {
		class_746 player = client.field_1724;
		player.setBaseValue(class_5134.MAX_HEALTH, maxHealth);
		player.setHealth(maxHealth);
		player.setBaseValue(class_5134.MAX_ABSORPTION, absorption);
		player.method_6073(absorption);
		class_332 context = new class_332(480, 270);
		new class_329(client).render(context);
		return context;
	}

	private static List<String> drawn(List<Drawn> drawn) {
		return drawn.stream().map(Drawn::what).toList();
	}

	@Test
	void highHealthIsDrawnAsOneHeartWithAMultiplier() throws Exception {
		class_310 client = StandInGame.start();
		class_332 context = hud(client, 100, 0);
		assertEquals(List.of(CONTAINER, FULL), drawn(context.sprites));
		// 100 health is 50 hearts, drawn as one heart with x50; absorption of 20 adds a second
		// heart further right with x10.
		assertEquals(List.of(new Drawn("x50", 161, 232, 1.0F)), context.texts);

		context = hud(client, 100, 20);
		assertEquals(List.of(CONTAINER, FULL, CONTAINER, ABSORBING), drawn(context.sprites));
		assertEquals(List.of(new Drawn("x50", 161, 232, 1.0F), new Drawn("x10", 197, 232, 1.0F)), context.texts);

		context = hud(client, 20, 0);
		// At 20 health the usual ten containers and ten full hearts appear, with no multiplier.
		assertEquals(20, context.sprites.size());
		assertEquals(10, drawn(context.sprites).stream().filter(FULL::equals).count());
		assertEquals(List.of(), context.texts);
	}

	@Test
	void multiplierRoundsToHalvesThenToOneDecimalPerSuffix() throws Exception {
		class_310 client = StandInGame.start();
		float[] health = {1999, 2000, 1_999_800, 3_000_000, 2e9F, 1e12F};
		String[] shown = {"x999.5", "x1k", "x999.9k", "x1.5m", "x1b", "x5b"};
		// Each count is the health halved: 1999 gives 999.5, 1,999,800 gives 999,900 shown as
		// 999.9k, and 3,000,000 gives 1.5m; the 1e12 case expects x5b, which is 1e10 halved.
		for (int i = 0; i < health.length; i++) assertEquals(shown[i], hud(client, health[i], 0).texts.get(0).what());
		// Absorption of 1 is half a heart, shown as x0.5.
		assertEquals(List.of("x25", "x0.5"), drawn(hud(client, 50, 1).texts));
	}

	@Test
	void inventoryShowsHighEffectLevelsCompactly() throws Exception {
		class_310 client = StandInGame.start();
		client.field_1724.addStatusEffect(new class_1293(class_1294.SPEED, 600, 9999));
		client.field_1724.addStatusEffect(new class_1293(class_1294.REGENERATION, 600, 5));
		class_490 screen = new class_490(client.field_1724);
		client.method_1507(screen);
		class_332 context = new class_332(480, 270);
		screen.drawStatusEffects(context);
		// A level is the amplifier plus one, so 10,000 is shown as 10k, while level 6 keeps the
		// numeral VI.
		assertEquals(List.of("Speed 10k", "Regeneration VI"), drawn(context.texts));
	}
}
