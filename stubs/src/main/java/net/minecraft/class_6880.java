// Stand-in for Minecraft 1.21.1 RegistryEntry: a value, with the key it is registered under when it has one.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
	T comp_349();
	Optional<class_5321<T>> method_40230();

	default boolean method_40225(class_5321<?> key) {
		return method_40230().map(own -> own.equals(key)).orElse(false);
	}

	static <T> class_6880<T> method_40223(T value) { return new class_6883<>(null, value); }
	static <T> class_6880<T> of(class_5321<T> key, T value) { return new class_6883<>(key, value); }

	record class_6883<T>(class_5321<T> key, T comp_349) implements class_6880<T> {
		@Override public Optional<class_5321<T>> method_40230() { return Optional.ofNullable(key); }
		@Override public String toString() { return key == null ? "Direct{" + comp_349 + "}" : "Reference{" + key + "}"; }
	}
}
