// Stand-in for Minecraft 1.21.1 DynamicRegistryManager: the world's registries; only enchantments are kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_5455 implements class_7225.class_7874 {
	public final List<class_6880<class_1887>> enchantments = new ArrayList<>();

	public class_6880<class_1887> register(class_5321<class_1887> key, class_1887 enchantment) {
		class_6880<class_1887> entry = class_6880.of(key, enchantment);
		enchantments.add(entry);
		return entry;
	}

	public Optional<class_6880<class_1887>> enchantment(String path) {
		return enchantments.stream().filter(entry -> entry.method_40230().get().method_29177().method_12832().equals(path)).findFirst();
	}
}
