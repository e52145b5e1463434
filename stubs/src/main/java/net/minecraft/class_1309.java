// Stand-in for Minecraft 1.21.1 LivingEntity: health, absorption, attributes, equipment, effects and item use.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
	private final Map<class_6880<class_1320>, Double> attributeBases = new HashMap<>();
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
	private float health;
	private float absorption;
	protected class_1799 activeItemStack = class_1799.field_8037;

	public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		this.health = method_6063();
	}

	public double getBaseValue(class_6880<class_1320> attribute) {
		return attributeBases.getOrDefault(attribute, attribute.comp_349().getDefaultValue());
	}

	public void setBaseValue(class_6880<class_1320> attribute, double value) {
		attributeBases.put(attribute, attribute.comp_349().clamp(value));
	}

	@SuppressWarnings("unchecked")
	public double method_45325(class_6880<?> attribute) { return getBaseValue((class_6880<class_1320>) attribute); }
	public float method_6032() { return health; }
	public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(method_6063(), health)); }
	public float method_6063() { return (float) method_45325(class_5134.MAX_HEALTH); }
	public float method_6067() { return absorption; }
	public void method_6073(float absorption) { this.absorption = Math.max(0.0F, Math.min(method_52541(), absorption)); }
	public float method_52541() { return (float) method_45325(class_5134.MAX_ABSORPTION); }

	public void method_6025(float amount) {
		if (method_6032() > 0.0F) setHealth(method_6032() + amount);
	}

	public class_1799 getEquippedStack(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
	public void equipStack(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
	public class_1799 method_6047() { return getEquippedStack(class_1304.MAINHAND); }
	public class_1799 method_6079() { return getEquippedStack(class_1304.OFFHAND); }

	public Iterable<class_1799> method_56674() {
		List<class_1799> armor = new ArrayList<>();
		for (class_1304 slot : new class_1304[] {class_1304.FEET, class_1304.LEGS, class_1304.CHEST, class_1304.HEAD}) armor.add(getEquippedStack(slot));
		return armor;
	}

	public void addStatusEffect(class_1293 effect) { effects.put(effect.method_5579(), effect); }
	public class_1293 getStatusEffect(class_6880<class_1291> effect) { return effects.get(effect); }
	public java.util.Collection<class_1293> getStatusEffects() { return effects.values(); }

	/** Each active effect updates once. */
	public void tickStatusEffects() {
		effects.values().removeIf(effect -> !effect.update(this));
	}

	/** Damage uses absorption first, then health; the target's enchantments react to the hit. */
	@Override
	public boolean method_5643(class_1282 source, float amount) {
		// Armor, invulnerable time and damage types are not applied here; the game's damage
		// handles them before absorption and health.
		if (method_6032() <= 0.0F) return false;
		float absorbed = Math.min(absorption, amount);
		absorption -= absorbed;
		setHealth(method_6032() - (amount - absorbed));
		if (method_37908() instanceof class_3218 server) class_1890.method_60107(server, this, source);
		return true;
	}

	/** Breathing: under water the next air value comes from getNextAirUnderwater. */
	@Override
	public void tick() {
		// Air only falls here and never drowns or refills; the game restores air out of water and
		// deals drowning damage once it reaches -20.
		if (submergedInWater) setAir(method_6130(getAir()));
	}

	protected int method_6130(int air) {
		// Always one less here; the game may keep the air unchanged depending on the oxygen bonus
		// attribute.
		return air - 1;
	}

	public class_1799 method_18808(class_1799 stack) {
		return class_1799.field_8037;
	}

	public void setActiveItemStack(class_1799 stack) { this.activeItemStack = stack; }

	/** Finishing the use of the active item, such as eating. */
	protected void method_6040() {
		if (!activeItemStack.method_7960()) {
			class_1799 result = activeItemStack.method_7910(method_37908(), this);
			if (result != activeItemStack) equipStack(class_1304.MAINHAND, result);
			activeItemStack = class_1799.field_8037;
		}
	}

	/** Eats or drinks the main-hand stack to the end. */
	public void finishUsingMainHand() {
		activeItemStack = method_6047();
		method_6040();
	}
}
