// Stand-in for Minecraft 1.21.1 StatusEffect: a named effect; its update does nothing unless a subclass says so.
package net.minecraft;

public class class_1291 {
	private final String name;

	public class_1291(String name) {
		this.name = name;
	}

	public class_2561 getName() { return class_2561.method_30163(name); }

	public boolean method_5572(class_1309 entity, int amplifier) {
		return true;
	}
}
