// Stand-in for Minecraft 1.21.1 ItemStack: an item, a count, damage and enchantments.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import com.mojang.serialization.Codec;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

	private final class_1792 item;
	private int count;
	private int damage;
	private int bobbingAnimationTime;
	private class_9304 enchantments = class_9304.DEFAULT;

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	public class_1792 method_7909() { return method_7960() ? class_1802.AIR : item; }
	public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.AIR || count <= 0; }
	public int method_7947() { return method_7960() ? 0 : count; }
	public void method_7939(int count) { this.count = count; }
	public void method_7933(int amount) { method_7939(count + amount); }
	public void method_7934(int amount) { method_7933(-amount); }
	public int method_7914() { return item == null ? 1 : item.getMaxCount(); }
	public boolean method_7946() { return method_7914() > 1 && item.getMaxDamage() == 0; }
	public boolean method_7986() { return damage > 0; }
	public int getDamage() { return damage; }
	public void setDamage(int damage) { this.damage = damage; }
	public void method_7912(int time) { this.bobbingAnimationTime = time; }
	public boolean isOf(class_1792 other) { return method_7909() == other; }
	public boolean method_31573(class_6862<class_1792> tag) { return !method_7960() && item.getTags().contains(tag); }
	public class_9304 getEnchantments() { return enchantments; }
	public void setEnchantments(class_9304 enchantments) { this.enchantments = enchantments; }

	public class_1799 method_7972() {
		if (method_7960()) return field_8037;
		class_1799 copy = new class_1799(item, count);
		copy.damage = damage;
		copy.enchantments = enchantments;
		copy.bobbingAnimationTime = bobbingAnimationTime;
		return copy;
	}

	public class_1799 method_46651(int count) {
		if (method_7960() && count <= 0) return field_8037;
		class_1799 copy = new class_1799(item, count);
		copy.damage = damage;
		copy.enchantments = enchantments;
		return copy;
	}

	public class_1799 method_51164() {
		if (method_7960()) return field_8037;
		class_1799 copy = method_7972();
		method_7939(0);
		return copy;
	}

	public class_1799 split(int amount) {
		int taken = Math.min(amount, method_7947());
		class_1799 part = method_46651(taken);
		method_7934(taken);
		return part;
	}

	public static boolean method_31577(class_1799 a, class_1799 b) {
		return a.method_7909() == b.method_7909() && a.damage == b.damage && a.enchantments.equals(b.enchantments);
	}

	public class_1799 method_7910(class_1937 world, class_1309 user) {
		return method_7909().method_7861(this, world, user);
	}

	/** The item's name, then its enchantment lines. */
	public List<class_2561> getTooltip(class_1792.class_9635 context) {
		List<class_2561> lines = new ArrayList<>();
		lines.add(class_2561.method_30163(method_7909().getName()));
		enchantments.method_57409(context, lines::add, class_1836.BASIC);
		return lines;
	}

	/** The count is checked by the game's count codec, built here as the game builds it. */
	public class_2520 method_57376(class_7225.class_7874 registries, class_2520 prefix) {
		if (method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
		Codec<Integer> counts = class_5699.method_48766(1, 99);
		if (counts.validate(count).isEmpty()) throw new IllegalStateException("Item stack count out of range: " + count);
		class_2487 nbt = prefix instanceof class_2487 compound ? compound : new class_2487();
		nbt.method_10582("id", item.getId().toString());
		nbt.method_10569("count", count);
		// Only the id, count and damage are written, so enchantments are lost on a save and load.
		// The game writes all of a stack's data inside a components entry.
		if (damage > 0) nbt.method_10569("damage", damage);
		return nbt;
	}

	public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 nbt) {
		if (!(nbt instanceof class_2487 compound)) return Optional.empty();
		class_1792 item = class_1802.byId(compound.method_10558("id"));
		int count = compound.method_10550("count");
		Codec<Integer> counts = class_5699.method_48766(1, 99);
		if (item == null || counts.validate(count).isEmpty()) return Optional.empty();
		class_1799 stack = new class_1799(item, count);
		stack.damage = compound.method_10550("damage");
		return Optional.of(stack);
	}

	@Override public String toString() { return method_7947() + " " + method_7909(); }
}
