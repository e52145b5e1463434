// Stand-in for Minecraft 1.21.1 NbtCompound: named NBT values; numbers and strings are kept as Java values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2487 implements class_2520 {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public boolean method_10545(String key) { return values.containsKey(key); }
	public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
	public byte method_10571(String key) { return values.get(key) instanceof Number n ? n.byteValue() : 0; }
	public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
	public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
	public void method_10569(String key, int value) { values.put(key, value); }
	public void method_10567(String key, byte value) { values.put(key, value); }
	public void method_10582(String key, String value) { values.put(key, value); }
	public void method_10566(String key, class_2520 value) { values.put(key, value); }

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		values.forEach((key, value) -> copy.values.put(key, value instanceof class_2520 element ? element.method_10707() : value));
		return copy;
	}

	@Override public class_2520 method_10707() { return method_10553(); }
	@Override public boolean equals(Object o) { return o instanceof class_2487 c && c.values.equals(values); }
	@Override public int hashCode() { return values.hashCode(); }
	/**
	 * Prints as a Java map, such as {Level=2}, not as the SNBT text Minecraft's compound gives,
	 * such as {Level:2}.
	 */
	@Override public String toString() { return values.toString(); }
}
