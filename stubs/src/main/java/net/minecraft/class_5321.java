// Stand-in for Minecraft 1.21.1 RegistryKey: the id of a registry entry.
package net.minecraft;

public final class class_5321<T> {
	private final class_2960 value;

	private class_5321(class_2960 value) {
		this.value = value;
	}

	public static <T> class_5321<T> of(class_2960 value) { return new class_5321<>(value); }
	public class_2960 method_29177() { return value; }

	/**
	 * Ignores the registry; Minecraft keys also carry one.
	 */
	@Override public boolean equals(Object o) { return o instanceof class_5321<?> key && key.value.equals(value); }
	@Override public int hashCode() { return value.hashCode(); }
	@Override public String toString() { return "ResourceKey[" + value + "]"; }
}
